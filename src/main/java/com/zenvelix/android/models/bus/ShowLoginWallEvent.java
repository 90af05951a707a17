/*
 * Bus event that asks for a login wall and carries the action to run afterwards, optionally with a
 * campaign. The campaign is stored as a Gson JSON string, and getCampaign parses a new Campaign
 * from it on each call.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.Archer;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.models.Campaign;

import java.io.Serializable;

public class ShowLoginWallEvent implements Serializable {
    private String postAction;
    private String campaign;

    public ShowLoginWallEvent() {
    }

    public ShowLoginWallEvent(String postAction) {
        this.postAction = postAction;
    }

    public ShowLoginWallEvent(String postAction, Campaign campaign) {
        this.postAction = postAction;
        // The campaign must be non-null here.
        this.campaign = campaign.toJsonString(Archer.getGson());
    }

    public String getPostAction() {
        return postAction;
    }

    public Campaign getCampaign() {
        return CampaignHelper.parseCampaign(Archer.getGson(), campaign);
    }
}
