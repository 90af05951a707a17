/*
 * Realm record of one message push, held in a MessageThread list and linked to a Campaign2.
 * MessageThread.storeAndList creates it through the realm, with text and name taken from the push
 * (empty string when absent), or builds it with the constructor outside the realm in its fallback
 * path.
 */
package com.zenvelix.android.push.data;

import io.realm.RealmObject;

public class Notification2 extends RealmObject {
    private String id;

    private Campaign2 campaign;
    private String text;
    private String name;

    /**
     * Milliseconds at storing; the thread list is read sorted on it, newest first.
     */
    private long timestamp;

    public Notification2() {
    }

    public Notification2(String id,
                        Campaign2 campaign,
                        String text,
                        String name,
                        long timestamp) {

        this.id = id;
        this.campaign = campaign;
        this.text = text;
        this.name = name;
        this.timestamp = timestamp;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Campaign2 getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign2 campaign) {
        this.campaign = campaign;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
