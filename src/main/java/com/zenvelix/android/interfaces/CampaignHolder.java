/*
 * Gives other code access to the campaign that an implementing screen displays.
 */
package com.zenvelix.android.interfaces;

import com.zenvelix.android.models.Campaign;

/**
 * A screen that shows one campaign.
 */
public interface CampaignHolder {
    Campaign getCampaign();
}
