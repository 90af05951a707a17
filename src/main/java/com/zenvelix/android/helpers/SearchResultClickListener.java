/*
 * Opens CampaignActivity for a tapped search result, passing the campaign id and marking "search"
 * as the source. The tap is then tracked as a "Tap Campaign" event on the fragment in
 * R.id.fragment_frame, labelled with the result's position.
 */
package com.zenvelix.android.helpers;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.models.Campaign;

final class SearchResultClickListener implements View.OnClickListener {
        private final AppCompatActivity activity;
        private final Campaign campaign;
        /**
         * Zero-based index of the result in the list. Index 0 is reported with the label "1".
         */
        private final int position;

        SearchResultClickListener(AppCompatActivity activity,
                                  Campaign campaign,
                                  int position) {
            this.activity = activity;
            this.campaign = campaign;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(activity, CampaignActivity.class);
            intent.putExtra("campaignId", campaign.getId());
            // This tells the campaign screen that it was opened from search results.
            intent.putExtra("source", "search");
            activity.startActivity(intent);

            // Track click with its 1-based position in the results.
            AnalyticsTracker.trackFragmentEventWithLabel(
                activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame),
                "Tap Campaign", String.valueOf(position + 1)
            );
        }

    }
