/*
 * Realm record of a campaign, shared by every update and notification type here. findOrCreate
 * matches on the bundle's campaign_id and rewrites the title every time, so the stored title is
 * that of the latest push for the id.
 */
package com.zenvelix.android.push.data;

import com.urbanairship.push.PushMessage;

import io.realm.RealmObject;
import io.realm.Realm;

public class Campaign2 extends RealmObject {
    private String id;
    private String title;

    public Campaign2(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public Campaign2() {}

    /** Either return an existing instance or create on saved on the realm. */
    public static Campaign2 findOrCreate(Realm realm, PushMessage message) {
        String campaignId = message.getPushBundle().getString("campaign_id");
        String campaignTitle = message.getPushBundle().getString("campaign_title");

        Campaign2 campaign = realm.where(Campaign2.class)
                .equalTo("id", campaignId)
                .findFirst();

        if (campaign == null) {
            // createObject and the setters need an open write transaction; each caller in this
            // package runs this inside executeTransaction.
            campaign = realm.createObject(Campaign2.class);
            campaign.setId(campaignId);
        }

        // Written even when the bundle has no campaign_title, so the stored title then becomes
        // null.
        campaign.setTitle(campaignTitle);
        return campaign;
    }

    /** The campaign id. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /** The campaign title. */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
