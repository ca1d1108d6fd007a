/*
 * Stores "hi" as the kept language, creates TestService, and expects the latest toast to start
 * with "hi ".
 */
package com.pelsator.sadvidhyasankul.LocaleManager;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TestServiceTest {

    @Test
    public void toastShowsTheKeptLanguage() {
        // commit rather than apply writes at once, so the value is in place before the service is
        // created.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(LocaleManager.LANGUAGE_KEY, "hi").commit();

        Robolectric.buildService(TestService.class).create();

        // The toast text is also the failure message, so a wrong toast shows what was displayed.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("hi "));
    }
}
