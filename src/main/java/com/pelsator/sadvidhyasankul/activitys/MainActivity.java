/*
 * Home screen whose only job is routing: each of its four buttons starts one screen through an
 * explicit Intent, wired by a single helper.
 */
package com.pelsator.sadvidhyasankul.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelsator.sadvidhyasankul.R;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        opens(R.id.btn_about_us, AboutUsActivity.class);
        opens(R.id.btn_about, AboutsUsNew.class);
        opens(R.id.btn_academic, Academic.class);
        opens(R.id.btn_leave, LeaveRequestActivity.class);
    }

    /**
     * The screen class is final so the anonymous listener can capture it; every click starts a
     * fresh instance of that activity.
     */
    private void opens(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
