/*
 * Tests the leave screen against a mock server that answers by path. It tracks tab and page sync,
 * the list rows, sending the form followed by a list reload, and blocking an empty reason. Every
 * request is recorded so tests can count calls per method and path.
 */
package com.pelsator.sadvidhyasankul.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelsator.sadvidhyasankul.R;
import com.pelsator.sadvidhyasankul.ServerTest;
import com.pelsator.sadvidhyasankul.fragments.FragmentNewLeaveReq;
import com.pelsator.sadvidhyasankul.fragments.FragmentOldLeaveReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaveRequestActivityTest extends ServerTest {
    /**
     * Full URLs, because requests arrive through the proxy and their request lines carry the whole
     * address.
     */
    private static final String FORM = "http://school.example//webservice/WebServiceAndroid.asmx/LeaveRequest_Form";
    private static final String LIST = "http://school.example//webservice/WebServiceAndroid.asmx/GetLeave_Result";
    /**
     * The dispatcher adds from the server's thread while tests read from their own, so a
     * copy-on-write list avoids concurrent modification.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private LeaveRequestActivity activity;

    @Before
    public void serveLeaves() {
        // A dispatcher rather than queued responses, because the list may be fetched several times
        // and in any order with the form post.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                if (url(request).equals(LIST)) {
                    return new MockResponse().setBody("{\"Leave\":["
                            + "{\"FromDate\":\"01/12/2026\",\"ToDate\":\"02/12/2026\",\"Reason\":\"Fever\",\"Status\":\"Approved\"},"
                            + "{\"FromDate\":\"10/12/2026\",\"ToDate\":\"10/12/2026\",\"Reason\":\"Wedding\",\"Status\":\"Pending\"}]}");
                }
                // Any successful body satisfies the form, which ignores its content; other paths
                // get 404.
                return url(request).equals(FORM) ? new MockResponse().setBody("{}") : new MockResponse().setResponseCode(404);
            }
        });
        // Created after the dispatcher is set, so the list's first GET, sent as the view is built,
        // is already answered.
        activity = Robolectric.setupActivity(LeaveRequestActivity.class);
    }

    private static String url(RecordedRequest request) {
        // The request line is method, URL, protocol, so index 1 is the URL.
        return request.getRequestLine().split(" ")[1];
    }

    private long count(String method, String path) {
        return requests.stream().filter(r -> r.getMethod().equals(method) && url(r).equals(path)).count();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsAndPagesFollowEachOther() {
        ViewPager pager = activity.findViewById(R.id.pager);
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());
        // instantiateItem at each position shows which fragment the pager holds there.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof FragmentNewLeaveReq);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof FragmentOldLeaveReq);

        // Selecting the tab moves the pager, and setting the pager selects the tab, showing both
        // listeners work.
        tabs.getTabAt(1).select();
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void listShowsEachRequest() throws Exception {
        ListView list = activity.findViewById(R.id.lv_leave);
        // Two rows match the two entries the dispatcher returns for the list path.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View second = list.getAdapter().getView(1, null, list);
        // The range is FromDate and ToDate joined by " - ", here for a single-day leave.
        assertEquals("10/12/2026 - 10/12/2026", text(second, R.id.tv_dates));
        assertEquals("Wedding", text(second, R.id.tv_reason));
        assertEquals("Pending", text(second, R.id.tv_status));
        assertEquals("Approved", text(list.getAdapter().getView(0, null, list), R.id.tv_status));
    }

    @Test
    public void formSendsTheRequestAndTheListIsReadAgain() throws Exception {
        // Waits for the first list load, so the next count of 2 can only come from the reload
        // after sending.
        waitFor(() -> count("GET", LIST) == 1);
        ((EditText) activity.findViewById(R.id.et_from_date)).setText("20/12/2026");
        ((EditText) activity.findViewById(R.id.et_to_date)).setText("21/12/2026");
        EditText reason = activity.findViewById(R.id.et_reason);
        reason.setText("Family function");
        activity.findViewById(R.id.btn_send).performClick();

        // A second list GET happens only after a successful post triggers the refresh.
        waitFor(() -> count("GET", LIST) == 2);
        RecordedRequest post = requests.stream().filter(r -> r.getMethod().equals("POST")).findFirst().get();
        assertEquals(FORM, url(post));
        String body = post.getBody().readUtf8();
        // Form encoding turns each slash into %2F and the space into +; the body is the failure
        // message.
        assertTrue(body, body.contains("FromDate=20%2F12%2F2026") && body.contains("ToDate=21%2F12%2F2026")
                && body.contains("Reason=Family+function"));
        assertEquals("Leave request sent", ShadowToast.getTextOfLatestToast());
        // A successful send clears the form fields.
        assertEquals("", reason.getText().toString());
    }

    @Test
    public void emptyReasonIsPointedOutAndNothingIsSent() throws Exception {
        ((EditText) activity.findViewById(R.id.et_from_date)).setText("20/12/2026");
        ((EditText) activity.findViewById(R.id.et_to_date)).setText("21/12/2026");
        EditText reason = activity.findViewById(R.id.et_reason);
        activity.findViewById(R.id.btn_send).performClick();

        // The blank reason gets an error even though both dates are filled.
        assertNotNull(reason.getError());
        // Waits long enough that a queued post would have reached the server.
        Thread.sleep(300);
        assertEquals(0, count("POST", FORM));
    }
}
