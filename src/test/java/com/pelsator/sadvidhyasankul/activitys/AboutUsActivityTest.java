/*
 * Feeds AboutUsActivity canned answers from the mock server. A Detail holding HTML is shown as
 * plain text in R.id.textView, and only the GetAboutus method is requested. An answer without an
 * Aboutus array ends in a toast starting "Json parsing error".
 */
package com.pelsator.sadvidhyasankul.activitys;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.ServerTest;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest extends ServerTest {

    @Test
    public void showsTheDetailOfTheAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"Aboutus\":[{\"Detail\":\"<b>Our school</b> since 1990\"}]}"));
        AboutUsActivity activity = Robolectric.setupActivity(AboutUsActivity.class);
        TextView text = activity.findViewById(R.id.textView);

        // The bold tags are gone from the shown text, so the detail is rendered rather than shown
        // raw.
        waitFor(() -> text.getText().toString().equals("Our school since 1990"));
        assertEquals("GET http://school.example//webservice/WebServiceAndroid.asmx/GetAboutus HTTP/1.1",
                server.takeRequest().getRequestLine());
    }

    @Test
    public void answerWithoutAboutusShowsParsingError() throws Exception {
        // The answer is valid JSON but lacks the Aboutus key, so only the key lookup fails.
        server.enqueue(new MockResponse().setBody("{\"Academic\":[]}"));
        Robolectric.setupActivity(AboutUsActivity.class);

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(true, ShadowToast.getTextOfLatestToast().startsWith("Json parsing error"));
    }
}
