/*
 * Checks that Academic requests GetAcademic and shows the answer's title and detail. The HTML goes
 * into a WebView with JavaScript turned off.
 */
package com.pelsator.sadvidhyasankul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.ServerTest;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AcademicTest extends ServerTest {

    @Test
    public void showsTheAcademicAnswer() throws Exception {
        // Image "null" avoids a second request, so the only recorded request is the one checked
        // below.
        server.enqueue(new MockResponse().setBody(
                "{\"Academic\":[{\"Title\":\"Curriculum\",\"Detail\":\"<p>CBSE</p>\",\"Image\":\"null\"}]}"));
        Academic activity = Robolectric.setupActivity(Academic.class);
        TextView title = activity.findViewById(R.id.tv_title);

        waitFor(() -> title.getText().toString().equals("Curriculum"));
        WebView details = activity.findViewById(R.id.tv_details);
        // The WebView gets the detail HTML exactly as sent.
        assertEquals("<p>CBSE</p>", shadowOf(details).getLastLoadDataWithBaseURL().data);
        assertFalse(details.getSettings().getJavaScriptEnabled());
        assertEquals("GET http://school.example//webservice/WebServiceAndroid.asmx/GetAcademic HTTP/1.1",
                server.takeRequest().getRequestLine());
    }
}
