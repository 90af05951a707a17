/*
 * Wraps a single Campaign in an immutable holder that exposes it through one getter.
 */
package com.zenvelix.android.adapters;

import com.zenvelix.android.models.Campaign;

public class CampaignContainer {

    private final Campaign campaign;

    public CampaignContainer(Campaign campaign) {
        this.campaign = campaign;
    }

    public Campaign getCampaign() {
        return campaign;
    }
}
