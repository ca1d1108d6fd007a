/*
 * Runs the whole app under Robolectric against SchoolServer loaded from stubs/data, reached
 * through the JVM's HTTP proxy settings. tap clicks a MainActivity button, takes the Intent
 * Robolectric recorded instead of launching, and builds that activity fully. Each screen is then
 * polled with waitFor until its network content appears and printed. The leave screen is also used
 * to send a request and confirm the list grows. Proxy settings and the server are always torn down
 * in finally, even when a wait times out.
 */
package com.pelsator.sadvidhyasankul;

import static com.pelsator.sadvidhyasankul.ServerTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.sadvidhyasankul.activitys.MainActivity;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import school.SchoolServer;

/**
 * Starts the stand-in for the school's web service and runs the app from its launcher, as a user would:
 * each of MainActivity's buttons in turn, printing what the screen shows.
 * Run: mvn test -Dtest=StartApp (plain mvn test leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        SchoolServer school = new SchoolServer(Paths.get("stubs/data"));
        System.setProperty("http.proxyHost", "127.0.0.1");
        // The port that start returns becomes the proxy port, so every HTTP request the app makes
        // goes to this server.
        System.setProperty("http.proxyPort", String.valueOf(school.start(0)));
        try {
            Activity main = Robolectric.setupActivity(MainActivity.class);

            Activity aboutUs = tap(main, R.id.btn_about_us);
            TextView text = aboutUs.findViewById(R.id.textView);
            // The text arrives from a network answer, so it is polled for rather than read at
            // once.
            waitFor(() -> text.length() > 0);
            System.out.println("== About Us\n" + text.getText());

            showTitleDetailImage("About", tap(main, R.id.btn_about));
            showTitleDetailImage("Academic", tap(main, R.id.btn_academic));

            Activity leave = tap(main, R.id.btn_leave);
            ListView list = leave.findViewById(R.id.lv_leave);
            // Both leave fragments live in the same activity, so the form and the list are found
            // through the activity's views.
            waitFor(() -> list.getAdapter().getCount() > 0);
            showLeaves(list);
            // The count before sending; the next wait needs the server to add the sent request to
            // its list, so that reloading the list yields more rows.
            int before = list.getAdapter().getCount();
            ((EditText) leave.findViewById(R.id.et_from_date)).setText("21/12/2026");
            ((EditText) leave.findViewById(R.id.et_to_date)).setText("22/12/2026");
            ((EditText) leave.findViewById(R.id.et_reason)).setText("Visiting grandparents");
            // A successful post makes FragmentNewLeaveReq ask the list fragment to reload.
            leave.findViewById(R.id.btn_send).performClick();
            waitFor(() -> list.getAdapter().getCount() > before);
            System.out.println("-- after sending a request from the form");
            showLeaves(list);
        } finally {
            // Cleared before stopping the server so no later request goes to a closed port.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            school.stop();
        }
    }

    /**
     * getNextStartedActivity removes the Intent from Robolectric's record, so every tap must be
     * read exactly once, in order. setup runs create, start and resume, which triggers the
     * screen's network request.
     */
    private static Activity tap(Activity main, int button) {
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(screen(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void showTitleDetailImage(String name, Activity screen) throws InterruptedException {
        TextView title = screen.findViewById(R.id.tv_title);
        ImageView logo = screen.findViewById(R.id.imglogo);
        // The title is set from the network answer, so the rest of the screen is read only after
        // it appears.
        waitFor(() -> title.length() > 0);
        if (logo.getVisibility() == View.VISIBLE) {
            // Picasso shows the placeholder until the school's image has arrived
            waitFor(() -> logo.getDrawable() != null && logo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        }
        WebView details = screen.findViewById(R.id.tv_details);
        System.out.println("== " + name + "\ntitle: " + title.getText()
                + "\ndetail: " + shadowOf(details).getLastLoadDataWithBaseURL().data
                + "\nimage: " + (logo.getVisibility() == View.VISIBLE
                ? "the school's image, " + logo.getDrawable().getIntrinsicWidth() + "x" + logo.getDrawable().getIntrinsicHeight()
                : "the built-in picture"));
    }

    /**
     * Builds every row with a null convertView, so each is inflated fresh; rows on screen are not
     * needed.
     */
    private static void showLeaves(ListView list) {
        System.out.println("== Leave requests");
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.tv_dates)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_reason)).getText() + " | "
                    + ((TextView) row.findViewById(R.id.tv_status)).getText());
        }
    }
}
