/*
 * Started service that passes its base context through LocaleManager.setLocale before attaching
 * it, then on creation shows a toast of the current language and a resources identity tag, and
 * stops itself.
 */
package com.pelsator.sadvidhyasankul.LocaleManager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

public class TestService extends Service {
    private final String TAG = TestService.class.getSimpleName();

    public TestService() {
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(LocaleManager.setLocale(newBase));
        Log.d(TAG, "attachBaseContext");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, "onCreate");

        Toast.makeText(this, LocaleManager.getLocale(getResources()).getLanguage() + " " + Utility.hexString(getResources()), Toast.LENGTH_LONG).show();

        // Stopping inside onCreate means each start shows the toast once and leaves nothing
        // running.
        stopSelf();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
