/*
 * Turns a tap on a campaign's contribution dashboard card into one of two bus events, chosen by
 * the campaign's contribution count.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import com.zenvelix.android.adapters.CampaignContainer;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.bus.ShareFabClickedEvent;

/**
 * Click handler shared by the dashboard card's header, container and view-all link.
 */
class DashboardContributionsClickListener implements View.OnClickListener {
    final ContributionDashboardCardRow row;
    final Campaign campaign;
    /**
     * listener is the object posted on the bus when there are contributions; it is never called
     * directly.
     */
    final CampaignContainer listener;

    DashboardContributionsClickListener(ContributionDashboardCardRow row, Campaign campaign, CampaignContainer listener) {
        this.row = row;
        this.campaign = campaign;
        this.listener = listener;
    }

    // Posts the container when there are contributions, otherwise asks to share the campaign.
    @Override
    public void onClick(View view) {
        // The count is read at click time, so the action follows the campaign's current count, not
        // the count at construction.
        if (campaign.getContributionsCount() > 0) {
            // The CampaignContainer itself is the event, so subscribers must listen for that type.
            row.eventBus.post(listener);
        } else {
            // With zero contributions, for example on a new campaign, the tap becomes a share
            // request labelled "Campaigner Link".
            row.eventBus.post(new ShareFabClickedEvent("Campaigner Link"));
        }
    }
}
