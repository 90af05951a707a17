/*
 * Shows a single campaign list chosen by the launching intent. With a sort extra, it titles the
 * screen from that sort's label and builds the list fragment's arguments itself. Otherwise, when
 * the params bundle extra has an ongoing entry, it passes the intent's extras straight through. If
 * neither holds, the frame stays empty and the up arrow is not enabled.
 */
package com.zenvelix.android.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.fragments.CampaignListFragment;
import com.zenvelix.android.helpers.ViewUtils;

public class FilterActivity extends BaseActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        String filter = getIntent().getStringExtra("sort");

        if (filter != null) {
            int stringRes = ViewUtils.getSortOptionLabels().get(filter);
            setTitle(stringRes);
            // The list fragment gets the sort inside a nested params bundle, together with an
            // event label and the card layout used for each row.
            CampaignListFragment fragment = new CampaignListFragment();
            Bundle params = new Bundle();
            params.putString("sort", filter);
            Bundle args = new Bundle();
            args.putString("eventString", "filter");
            args.putInt("listViewItem", R.layout.partial_campaign_card);
            args.putBundle("params", params);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragment).commit();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } else if (getIntent().getBundleExtra("params") != null
                && getIntent().getBundleExtra("params").getString("ongoing") != null) {
            // In this branch the intent's extras, including its params bundle, reach the fragment
            // unchanged.
            Bundle args = getIntent().getExtras();
            CampaignListFragment fragment = new CampaignListFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame, fragment).commit();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the transition applies when this screen finishes: the
        // previous screen slides in from the left while this one slides out to the right.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            // Home is routed through onBackPressed so it gets the same transition.
            case android.R.id.home:
                onBackPressed();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override protected void loadData() {

    }

    @Override public String getRequestUrl() {
        return null;
    }
}
