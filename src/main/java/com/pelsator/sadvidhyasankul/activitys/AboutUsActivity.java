/*
 * Screen that fetches the about text from the school web service with Volley and shows it as
 * formatted HTML in a text view. A progress dialog is shown while the request runs and hidden on a
 * network error or after parsing, whether parsing succeeds or not.
 */
package com.pelsator.sadvidhyasankul.activitys;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.application.AppController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutUsActivity extends BaseActivity {
    TextView txt;
    private ProgressDialog pDialog;
    /**
     * Holds the last HTML fragment read from the "Detail" field; stays empty until a response
     * parses.
     */
    String Details = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        txt = findViewById(R.id.textView);
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(true);
        makeJsonObjectRequest();
    }

    private void makeJsonObjectRequest() {

        showpDialog();
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                "http://school.example//webservice/WebServiceAndroid.asmx/GetAboutus", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        parseResposeImage(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the text view is left as it was and only the error
                // message is toasted.
                Toast.makeText(getApplicationContext(),
                        error.getMessage(), Toast.LENGTH_SHORT).show();
                // hide the progress dialog
                hidepDialog();
            }
        });
        // The shared AppController queue runs the request; its callbacks arrive after onCreate has
        // returned.
        AppController.getInstance().addToRequestQueue(jsonObjReq);
    }

    private void parseResposeImage(JSONObject jsonObject) {
        Log.d("About Us", jsonObject.toString());
        String json = jsonObject.toString();
        try {
            JSONObject object = new JSONObject(json);
            JSONArray array = object.getJSONArray("Aboutus");
            // Only the first element of "Aboutus" is shown; a missing key or an empty array throws
            // JSONException, handled below.
            JSONObject object1 = array.getJSONObject(0);
            Details = object1.getString("Detail");
            // The flagged Html.fromHtml overload exists from API 24 (N); older devices use the
            // one-argument form, and the two checks never both pass.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                txt.setText(Html.fromHtml(Details));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txt.setText(Html.fromHtml(Details, Html.FROM_HTML_MODE_COMPACT));
            }
        } catch (JSONException e) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Json parsing error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            });
        }
        // Runs after the try and catch, so the dialog closes on both success and parse failure.
        hidepDialog();
    }

    private void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }
}
