/*
 * Central holder of the app's server addresses and a few values shared across screens. Most fields
 * are web-service method addresses or image and document folder paths, built when the class is
 * first loaded by appending a path to Base_url or to MainOk. A trailing question mark marks the
 * addresses that expect the caller to append a query string. Non-final static strings that start
 * empty act as process-wide slots that screens fill in and read, alongside a notification flag and
 * an image position. Static helpers check connectivity, show a no-network toast, and read the
 * screen width and height from an Activity.
 */
package com.pelsator.sadvidhyasankul;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.widget.Toast;

public class Glob
{
	/**
	 * Not final, so it is not a compile-time constant. Every field built from it below captures
	 * its value once, in textual order, when the class initialises. Assigning a new Base_url later
	 * updates none of them.
	 */
	public static String Base_url="http://school.example//";


	public static String TAG ="RRR";
	/**
	 * Starts false, and this class never resets it, so once set it stays set for the life of the
	 * process unless other code writes false.
	 */
	public static boolean isFromNotyfication=false;

	/**
	 * The four login variants share one service path and differ only in method name. Each ends in
	 * '?', so the caller appends its parameters directly with no separator of its own.
	 */
	public static final String LoginAuthenticateNew = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticate1?";
	public static final String LoginAuthenticateFinal = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticateFinal?";
	public static final String LoginAuthenticateNew2 = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticate2?";
	public static final String LoginAuthenticate = Base_url+"webservice/WebServiceAndroid.asmx/LoginAuthenticate?";

	public static final String A_SchoolYears = Base_url+"webservice/WebServiceAndroid.asmx/A_SchoolYears?";
	/**
	 * Unlike its neighbours, this has no trailing '?', so a caller adding query parameters must
	 * supply the separator itself.
	 */
	public static final String CheckDonlodUrl = Base_url+"webservice/WebServiceAndroid.asmx/ImageDownloadPermission";
	public static final String Get_Result_MarksheetTypewise = Base_url+"webservice/WebServiceAndroid.asmx/Get_Result_MarksheetTypewise?";

	// Image and file folders on the school server
	public static final String Studnet_Photo = Base_url+"Schools/school.example//Student/";
	public static final String imagepath = Base_url+"Schools/school.example//Class_Room/";
	public static final String MonthlyProgramDesction = Base_url+"Schools/school.example//Dance_Image/";
	public static final String MonthlyProgramImage = Base_url+"Schools/school.example//A_Month/";
	/**
	 * DayCelebrationimagepath and Dmoo point at the school root folder rather than a subfolder, so
	 * any relative path appended to them must carry its own subfolder.
	 */
	public static final String DayCelebrationimagepath = Base_url+"Schools/school.example//";
	public static final String DayCelebrationimagepathDescritin = Base_url+"Schools/school.example//Computer/";
	public static final String ActivityDescrtion = Base_url+"Schools/school.example//Acti_Image/";
	public static final String Activityimagepth = Base_url+"Schools/school.example//Activity/";
	public static final String Descritionin = Base_url+"Schools/school.example//Noticedes/";
	public static final String ImageNotice = Base_url+"Schools/school.example//Notice/";
	public static final String FestivalImage =  Base_url+"Schools/school.example//Festival/";
	public static final String FestivalImageDescrition = Base_url+"Schools/school.example//Fes_Image/";
	public static final String GetAdmission = Base_url+"webservice/WebServiceAndroid.asmx/GetAdmission";
	public static final String Dmoo = Base_url+"Schools/school.example//";
   public static final String Staff = Base_url+"Schools/school.example//Staff/";
   public static final String Principal = Base_url+"Schools/school.example//Principal/";
   public static final String mgt_photo = Base_url+"Schools/school.example//mgt_photo/";
   public static final String pdf = Base_url+"Schools/school.example//pdf/";
   /**
    * Resolves to exactly the same string as Studnet_Photo.
    */
   public static final String GetBirthday_Detail_img = Base_url+"Schools/school.example//Student/";
   public static final String Founder = Base_url+"Schools/school.example//Founder/";
   public static final String Banner = Base_url+"Schools/school.example//Banner/";
   public static final String Galaryimages = Base_url+"Schools/school.example//Galaryimages/";


	public static final String GetPrincipal = Base_url+"webservice/WebServiceAndroid.asmx/GetPrincipal";
	public static final String Get_notes_PDF = Base_url+"Schools/school.example//S_Notice/";
	/**
	 * Empty until set at runtime; a plain mutable static, unlike the final addresses around it.
	 */
	public static String GetDesNotice = "";
	public static final String GetSNoticeDescription = Base_url+"webservice/WebServiceAndroid.asmx/GetSNoticeDescription?";


	public static final String GetstudentPdffile =Base_url+"webservice/WebServiceAndroid.asmx/GetSNotice?";


	/**
	 * These result pages are built on Base_url and end in '?'. class9thurl and its neighbours
	 * further down name the same four page files, but without the scheme prefix and without the
	 * query separator.
	 */
	public static final String ResultPrimary = Base_url+"Primary.aspx?";
	public static final String Resultpri = Base_url+"Resultpri.aspx?";
	public static final String Result9= Base_url+"Result9.aspx?";
	public static final String Result11= Base_url+"11Result.aspx?";

	// Values filled in at runtime and shared between screens
	  public static String GetHomeWorktoay = "";
	  /**
	   * Each starts as an empty string, which cannot be told apart from a server value that was
	   * itself empty. Values persist only for the life of the process.
	   */
	  public static String GetPracticePapertoday = "";
	public static  String Get_PanchagMainConstant="";
	public static String Panchang="";
	public static String Get_Permitin="";

	/**
	 * Kept non-final like Get_Thought, so other code may reassign it; reassigning Base_url alone
	 * never changes it.
	 */
	public static String Get_Location=Base_url+"webservice/WebServiceAndroid.asmx/Get_Location";

	public static String Get_event_today="";

	public static String Get_Thought=Base_url+"webservice/WebServiceAndroid.asmx/Get_Thought";
	public static String GetBrithdayToday="";
	public static String Get_ThoughtConstant="";

	public static String GetPDFNotice="";


	public static String GetQuestion_Pdf=Base_url+"webservice/WebServiceAndroid.asmx/GetQuestion_Pdf";
	public static String Question_Pdf=Base_url+"Schools/school.example//Question/";

	public static String GetAssigmnet_Pdf=Base_url+"webservice/WebServiceAndroid.asmx/GetAssigmnet_Pdf";
	public static String Assigmnet_Pdf=Base_url+"Schools/school.example//assignment/";

	public static final String Get_Time_table_PDF = Base_url+"Schools/school.example//S_Timetable/";
   /**
    * Defaults to 0; being public and static, any screen can set or read the same position.
    */
   public static int img_pos;
	/**
	 * These three are compile-time constants, so their text is inlined into every class that uses
	 * them, and changing one needs those classes recompiled. The addresses built from Base_url are
	 * not inlined this way.
	 */
	public static final String FROM_ASSIGNMENT = "FromAssignment";
	public static final String FROM_NOTICE = "FromNotice";
	public static final String FROM_QUESTIONPAPER = "FromQuestionPaper";

	public static final String StudentWise_Paper = Base_url+"webservice/WebServiceAndroid.asmx/StudentWise_Paper?";
	public static final String Today_DailyPractice_Paper = Base_url+"webservice/WebServiceAndroid.asmx/Today_DailyPractice_Paper?";


	public static final String Getfeedetail= Base_url+"webservice/WebServiceAndroid.asmx/Getfeedetail";
	public static final String GetsyllabusPdf = Base_url+"webservice/WebServiceAndroid.asmx/GetsyllabusPdf";


	public static String StudentMenu = "";
	public static final String GetStudentMenu = Base_url+"webservice/WebServiceAndroid.asmx/GetStudentMenu";
	public static final String GetPdfData= Base_url+"webservice/WebServiceAndroid.asmx/GetPdfData";
	public  static final String GetSNoticeImage= Base_url+"webservice/WebServiceAndroid.asmx/GetSNoticeImage?";


	/**
	 * Common prefix for the web-service methods below. It must stay declared above them, since a
	 * static initializer may not read a later-declared field by its simple name.
	 */
	public static final String MainOk = Base_url+"webservice/WebServiceAndroid.asmx/";
	// Result page addresses without scheme
	public static final String class9thurl="school.example//Result9.aspx";
	public static final String class11thurl="school.example//11Result.aspx";
	public static final String preprimaryurl="school.example//Resultpri.aspx";
	public static final String primaryurl="school.example//Primary.aspx";
	public static final String GetNotice_Detail = MainOk + "GetNotice_Detail" ;
	public static final String GetStudent_Profile1 = MainOk + "GetStudent_Profile1?" ;
	public static final String holyDescrUrl= MainOk + "GetNotice_Description" ;

	public static final String aboutUsUrl = MainOk + "GetAboutus" ;
	public static final String contactUsUrl= MainOk + "GetContactus" ;
	public static final String GetFinalhomework=MainOk+"GetHomeworkWithRate?";
	public static final String GetBanner_detail=MainOk+"GetBanner_detail";
	public static final String GetVideo_detail=MainOk+"GetVideo_detail";
	public static final String GetCelebration_detail=MainOk+"GetCelebration_detail";
	public static final String GetMgt_Detail=MainOk+"GetMgt_Detail";
	public static final String GetAcademic=MainOk+"GetAcademic";
	public static final String GetParents_Meeting=MainOk+"GetParents_Meeting";
	public static final String GetFeeTotal=MainOk+"GetFeeTotal";
	public static final String GetSchoolResult=MainOk+"GetSchoolResult";
	public static final String GetAttdancecard_url=MainOk+"AttendanceWithDetails?";
	public static final String GetCalender_Events = MainOk + "GetCalender_Events";
	public static final String GetStudentFull_Profile = MainOk + "GetStudentFull_Profile";
	public static final String AdmissionInquiry = MainOk + "AdmissionInquiry?";
	public static final String AdmissionInquiry1 = MainOk + "AdmissionInquiry1?";
	public static final String LeaveRequest_Form = MainOk + "LeaveRequest_Form";
    public static final String Feedback_Form = MainOk + "Feedback_Form";
    public static final String Feedback_Form1 = MainOk + "Feedback_Form1";
	/**
	 * These three use an external service host written out in full instead of Base_url, so
	 * changing Base_url leaves them unchanged.
	 */
	public static final String GetNightChoghadiya=  "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetNightChoghadiya?";
	public static final String GetDayChoghadiya=  "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetDayChoghadiya?";
	public static final String GetPanchang=  "http://astrologer9.com/WebServices/Astro9WebService.asmx/GetPanchang?";
	/**
	 * Shares its method name with GetPanchang above but calls the school service through MainOk.
	 */
	public static final String GetPanchangVisibilty = MainOk + "GetPanchang";
	public static String adapterDayChodhidiya="";
	public static final String LeaveRequest_update1 = MainOk + "LeaveRequest_update1";
	public static final String GetLeave_Result = MainOk + "GetLeave_Result";
	public static final String userinsertupdate_StudentFee_PaymentRequest = MainOk + "userinsertupdate_StudentFee_PaymentRequest?";


	public static final String AutoGCM = MainOk + "AutoGCM";
    public static final String ParentsInquiry = MainOk + "ParentsInquiry?";
    public static String nightChoghadiya="";


	public static final String GetBirthday_Detail = MainOk + "GetBirthday_Detail";
	public static final String Today_Homework = MainOk + "Today_Homework?";
	public static final String StudentWise_Homework = MainOk + "StudentWise_Homework?";
	public static final String mPresentUrl = MainOk + "GetPresentDates?";	
	public static final String mAttendanceUrl=MainOk + "GetAttendance?";
	public static final String GetHoliday_Master = MainOk + "GetHoliday_Master";
	public static final String GetStaff_detail = MainOk + "GetStaff_detail";
	public static final String GetFounder_Detail = MainOk + "GetFounder_Detail";
	public static final String Getfacilitydemo_detail = MainOk + "Getfacilitydemo_detail";

	public static final String Career = MainOk + "Career?";
	public static final String Display_Studentwise_Complaint = MainOk + "Display_Studentwise_Complaint?";
	public static final String ResulExam = MainOk + "Get_Exam?";
	public static final String ResulExamFASA = MainOk + "Get_ExamFASA?";
	public static final String ResulFull = MainOk + "Get_Result?";
	public static final String ResulFullFASA = MainOk + "Get_ResultFASA?";
	public static final String setting_Result = MainOk + "setting_Result?";

	public static final String UserDelete_Homework_Reply = MainOk + "UserDelete_Homework_Reply?";
	public static final String UserDelete_Paper_Reply = MainOk + "UserDelete_Paper_Reply?";
	public static final String UserDisplay_Audio = MainOk + "UserDisplay_Audio?";
	public static final String UserDisplay_Banner_ParentsApp = MainOk + "UserDisplay_Banner_ParentsApp?";
	public static final String UserDisplay_Dynamic_Notes_Menu = MainOk + "UserDisplay_Dynamic_Notes_Menu?";
	public static final String UserDisplay_FeebackReply = MainOk + "UserDisplay_FeebackReply?";
	public static final String UserDisplay_Gallery_Celebration = MainOk + "UserDisplay_Gallery_Celebration?";
	public static final String UserDisplay_Gallery_Section = MainOk + "UserDisplay_Gallery_Section?";
	public static final String UserDisplay_Gallery_detail = MainOk + "UserDisplay_Gallery_detail?";
	/**
	 * These two are full literal addresses on a different host and service than MainOk, so
	 * Base_url has no effect on them.
	 */
	public static final String UserDisplay_HeaderImage = "http://portal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderImage";
	public static final String UserDisplay_HeaderTodayImage = "http://portal.example/webservice/AdminWebService.asmx/UserDisplay_HeaderTodayImage";
	public static final String UserDisplay_Homework_Reply = MainOk + "UserDisplay_Homework_Reply?";
	public static final String UserDisplay_Medium = MainOk + "UserDisplay_Medium?";
	public static final String UserDisplay_PaperWithRate = MainOk + "UserDisplay_PaperWithRate?";
	public static final String UserDisplay_Paper_Reply = MainOk + "UserDisplay_Paper_Reply?";
	public static final String UserDisplay_StudentFee_Amount = MainOk + "UserDisplay_StudentFee_Amount?";
	public static final String UserDisplay_StudentFee_Month = MainOk + "UserDisplay_StudentFee_Month?";
	public static final String UserDisplay_StudentFee_PaymentSetup = MainOk + "UserDisplay_StudentFee_PaymentSetup?";
	/**
	 * The only UserDisplay_ entry here without a trailing '?'.
	 */
	public static final String UserDisplay_StudentFee_Previousyear = MainOk + "UserDisplay_StudentFee_Previousyear";
	public static final String UserDisplay_Studymaterial = MainOk + "UserDisplay_Studymaterial?";
	public static final String UserDisplay_Studymaterial_FolderIdwise = MainOk + "UserDisplay_Studymaterial_FolderIdwise?";
	public static final String UserDisplay_Studymaterial_Foldername_Sub = MainOk + "UserDisplay_Studymaterial_Foldername_Sub?";
	public static final String UserDisplay_Timetable = MainOk + "UserDisplay_Timetable?";
	public static final String UserInsertUpdate_Homework_Reply = MainOk + "UserInsertUpdate_Homework_Reply?";
	public static final String UserInsertUpdate_Paper_Reply = MainOk + "UserInsertUpdate_Paper_Reply?";

	public static final String celibImagesUrl = MainOk + "GetFinalimage";
	public static final String App_Logvisiter2 = MainOk + "App_Logvisiter2?";
	public static final String User_trekibg_url = MainOk + "App_Logvisiter?";
	
	/**
	 * Asks ConnectivityManager for the active network. getActiveNetworkInfo returns null when no
	 * network is active, which gives false. isConnectedOrConnecting is also true while a link is
	 * still coming up, so true does not promise that data can flow yet. Reading network state
	 * needs the ACCESS_NETWORK_STATE permission.
	 */
	public static boolean isOnline(Context context)
	{
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting())
		{ 
			return true;

		}
		return false;
	}
	/**
	 * Shows a short toast with a fixed message. A Toast needs a thread with a Looper, normally the
	 * main thread, so call this from UI code rather than from a background worker.
	 */
	public static void netNotAvail(Context context)
	{
		Toast.makeText(context, "Netwot not available", Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * The Context must be an Activity, or the cast throws ClassCastException, so an application or
	 * service context fails here. Width is in pixels for the current orientation: a display
	 * reported as 1080 by 1920 in portrait gives 1080 here, and 1920 after rotating to landscape.
	 */
	public static int getDisplayWidth(Context context)
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.widthPixels;
	}
	/**
	 * Has the same Activity requirement as getDisplayWidth; returns the height in pixels, which
	 * swaps with the width when the screen rotates.
	 */
	public static int getDisplayHeight(Context context)
	{
		DisplayMetrics displaymetrics = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		return displaymetrics.heightPixels;
	}
}
