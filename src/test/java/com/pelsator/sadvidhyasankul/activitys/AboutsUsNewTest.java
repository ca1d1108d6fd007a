package com.pelsator.sadvidhyasankul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.ServerTest;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Checks AboutsUsNew in three cases. With a full answer it shows the title, loads the detail HTML
 * into a WebView with JavaScript off, and asks for the image by the name given. An Image of the
 * string "null" shows the built-in picture and sends no image request. Without a network it warns
 * by toast and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutsUsNewTest extends ServerTest {

    @Test
    public void showsTitleDetailAndAsksForTheImage() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"Aboutus\":[{\"Title\":\"Our School\",\"Detail\":\"<p>Founded 1990</p>\",\"Image\":\"logo.png\"}]}"));
        // The image request gets a 404, enough to record that it was made without sending real
        // image bytes.
        server.enqueue(new MockResponse().setResponseCode(404));
        AboutsUsNew activity = Robolectric.setupActivity(AboutsUsNew.class);
        TextView title = activity.findViewById(R.id.tv_title);

        waitFor(() -> title.getText().toString().equals("Our School"));
        WebView details = activity.findViewById(R.id.tv_details);
        assertEquals("<p>Founded 1990</p>", shadowOf(details).getLastLoadDataWithBaseURL().data);
        assertFalse(details.getSettings().getJavaScriptEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imglogo).getVisibility());
        assertEquals("GET http://school.example//webservice/WebServiceAndroid.asmx/GetAboutus HTTP/1.1",
                server.takeRequest().getRequestLine());
        // The image is fetched on another thread after the text is shown, so its request is
        // awaited with a timeout. Its path ends with the Image value from the answer.
        RecordedRequest image = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("GET http://school.example//Schools/school.example//About/logo.png HTTP/1.1", image.getRequestLine());
    }

    @Test
    public void imageNullShowsTheStaticImage() throws Exception {
        server.enqueue(new MockResponse().setBody(
                "{\"Aboutus\":[{\"Title\":\"Our School\",\"Detail\":\"x\",\"Image\":\"null\"}]}"));
        AboutsUsNew activity = Robolectric.setupActivity(AboutsUsNew.class);
        View imgStatic = activity.findViewById(R.id.img_static);

        waitFor(() -> imgStatic.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.imglogo).getVisibility());
        // One request, for the answer; the image is never asked for.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void withoutNetworkSaysSoAndSendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes the screen's online check fail before any request is built.
        shadowOf(cm).setActiveNetworkInfo(null);
        AboutsUsNew activity = Robolectric.setupActivity(AboutsUsNew.class);

        assertEquals("Please Check Your internet connection...!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_static).getVisibility());
        // Gives any wrongly queued request time to reach the server before the count is checked.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
    }
}
