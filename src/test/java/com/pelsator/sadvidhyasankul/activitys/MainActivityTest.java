/*
 * Checks with Robolectric that four buttons on MainActivity each start their own screen. The
 * activity is set up once, then each button is clicked in turn.
 */
package com.pelsator.sadvidhyasankul.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pelsator.sadvidhyasankul.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.btn_about_us, R.id.btn_about, R.id.btn_academic, R.id.btn_leave};
        Class<?>[] screens = {AboutUsActivity.class, AboutsUsNew.class, Academic.class, LeaveRequestActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest queued intent off the queue, so each pass
            // reads only the intent its own click started. The two arrays are paired by index and
            // must stay the same length.
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
