/*
 * Screen that shows the school's about page: a title, an HTML body in a WebView with JavaScript
 * off, and either a downloaded banner or a bundled static image. When a network is present it
 * issues an OkHttp GET and stores the body in the shared responseBody field on OkHttp's worker
 * thread. It then parses that body and updates the views on the UI thread. Without a network it
 * blanks the page and shows a toast.
 */
package com.pelsator.sadvidhyasankul.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.pelsator.sadvidhyasankul.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutsUsNew extends BaseActivity {
    ImageView imglogo, img_static;
    TextView tv_title;
    WebView tv_details;
    /**
     * These start empty, so an empty "Aboutus" array leaves them "" and the UI step below sees a
     * blank body and title.
     */
    String Detail = "", Images = "", Title = "";
    private ProgressDialog pDialog;
    String responseBody, Appname = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abouts_us_new);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imglogo = findViewById(R.id.imglogo);
        tv_title = findViewById(R.id.tv_title);
        tv_details = findViewById(R.id.tv_details);
        tv_details.getSettings().setJavaScriptEnabled(false);
        img_static = findViewById(R.id.img_static);
        Appname = getResources().getString(R.string.app_name);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(true);
        if (isNetworkConnected()) {
            getAboutUs();
        } else {
            imglogo.setVisibility(View.GONE);
            img_static.setVisibility(View.VISIBLE);
            tv_details.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            tv_details.setSelected(true);
            Toast.makeText(this, "Please Check Your internet connection...!", Toast.LENGTH_LONG).show();
        }
    }

    public void getAboutUs() {
        OkHttpClient client = new OkHttpClient();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("", "");
            // The dialog opens before the request is enqueued, and both callbacks below hide it.
            showpDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().
                url("http://school.example//webservice/WebServiceAndroid.asmx/GetAboutus").get().build();
        // enqueue returns at once; onFailure and onResponse run on an OkHttp background thread, so
        // view work is posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Aboutus", "fail");
                hidepDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is saved in the field before any check.
                responseBody = response.body().string();
                // The dialog is hidden before the status check, so it also closes for non-2xx
                // replies, which leave the views untouched.
                hidepDialog();
                Log.e("Aboutus", responseBody);
                if (response.isSuccessful()) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseBody);
                                    JSONArray jsonArray = jsonObject.getJSONArray("Aboutus");
                                    // Every pass reads index 0, so the shown values always come
                                    // from the first entry; a three-entry array yields the first
                                    // entry's Detail, Image and Title. An empty array skips the
                                    // loop and keeps the previous values.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Detail = jsonArray.getJSONObject(0).getString("Detail");
                                        Images = jsonArray.getJSONObject(0).getString("Image");
                                        Title = jsonArray.getJSONObject(0).getString("Title");
                                    }
                                    // This code already runs on the UI thread, so runOnUiThread
                                    // executes the inner block right away.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // An empty Detail loads a single space, giving a blank
                                            // page.
                                            if (Detail.equals("")) {
                                                tv_details.loadDataWithBaseURL(null, " ", "text/html", "utf-8", null);
                                                tv_details.setSelected(true);
                                            } else {
                                                tv_details.loadDataWithBaseURL(null,
                                                        Detail, "text/html", "utf-8", null);
                                                tv_details.setSelected(true);
                                            }
                                            // An empty Title keeps whatever text the layout set.
                                            if (!Title.equals("")) {
                                                tv_title.setText(Title);
                                            }
                                            // Only the exact text "null" picks the static image;
                                            // any other value, even "", is appended to the About
                                            // image folder and loaded by Picasso, with the
                                            // placeholder shown meanwhile.
                                            if (Images.equals("null")) {
                                                imglogo.setVisibility(View.GONE);
                                                img_static.setVisibility(View.VISIBLE);
                                            } else {
                                                imglogo.setVisibility(View.VISIBLE);
                                                img_static.setVisibility(View.GONE);
                                                Picasso.with(AboutsUsNew.this)
                                                        .load("http://school.example//Schools/school.example//About/" + Images)
                                                        .placeholder(R.drawable.saraswati_512)
                                                        .into(imglogo);
                                            }
                                        }
                                    });
                                } catch (JSONException e) {
                                    // This runs on the UI thread, so the toast is shown directly;
                                    // a parse failure leaves all views as they were.
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(),
                                            "Json parsing error: " + e.getMessage(),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        hidepDialog();
                    }
                }
            }
        });
    }

    /**
     * Checking isShowing first makes repeated show or hide calls harmless.
     */
    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * True when any network is active, even one with no working internet.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
