package com.zenvelix.android.models.bus;

/**
 * Event fired when a user who is not logged in wants to view saved campaigns.
 */
public class RequestLoginToViewSavedCampaignsEvent {
}
