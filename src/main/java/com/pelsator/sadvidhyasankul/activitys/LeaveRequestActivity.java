/*
 * Shows a two-tab screen where the first page sends a new leave request and the second lists
 * earlier ones. A ViewPager holds the pages, and a pair of listeners keeps the selected tab and
 * the shown page in step in both directions.
 */
package com.pelsator.sadvidhyasankul.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.pelsator.sadvidhyasankul.PagerAdapter;
import com.pelsator.sadvidhyasankul.R;

public class LeaveRequestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);

        // Shows the up arrow in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.new_leave_request));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.old_leave_requests));
        ViewPager viewPager = findViewById(R.id.pager);
        // The adapter is given the tab count so it offers exactly one page per tab, two here; the
        // tests find FragmentNewLeaveReq at position 0 and FragmentOldLeaveReq at 1.
        viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount()));
        // Swiping the pager selects the matching tab, while the next line makes a tapped tab move
        // the pager; both are needed for two-way sync.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
