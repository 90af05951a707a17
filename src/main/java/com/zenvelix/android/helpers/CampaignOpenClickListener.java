/*
 * Opens CampaignActivity for one campaign when its view is tapped, passing only the campaign id as
 * "campaignId". It then reports the tap to analytics with whichever fragment currently occupies
 * R.id.fragment_frame.
 */
package com.zenvelix.android.helpers;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.models.Campaign;

final class CampaignOpenClickListener implements View.OnClickListener {
        private final AppCompatActivity activity;
        private final Campaign campaign;

        CampaignOpenClickListener(AppCompatActivity activity,
                                  Campaign campaign) {
            this.activity = activity;
            this.campaign = campaign;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, CampaignActivity.class);
            intent.putExtra("campaignId", campaign.getId());
            // The activity is started before tracking, so the lookup below finds the fragment
            // still in the frame when the tap happened.
            activity.startActivity(intent);

            // Track the tap with the fragment shown in the fragment frame.
            AnalyticsTracker.trackCampaignTap(
                    activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame), campaign);
        }
    }
