/*
 * Carries no data, so subscribers react to the event type alone.
 */
package com.zenvelix.android.models.bus;

public class CampaignSaveConflictEvent {
}
