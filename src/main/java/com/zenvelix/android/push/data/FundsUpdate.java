/*
 * Realm record of one funds push, linked to its Campaign2 and held in a FundsThread list.
 * FundsThread.storeAndList creates it through the realm and sets the fields one by one, or builds
 * it with the full constructor outside the realm in its fallback path. The field names "id" and
 * "timestamp" are used as strings in queries, so renaming them breaks those lookups.
 */
package com.zenvelix.android.push.data;

import io.realm.RealmObject;

public class FundsUpdate extends RealmObject {
    private String id;

    private Campaign2 campaign;
    private String name;
    private String fundsRaised;
    /**
     * Not set for an empty or missing perk title, so it keeps the value a newly created object
     * starts with.
     */
    private String perkTitle;
    private String amount;

    /**
     * Milliseconds from System.currentTimeMillis() when the update is stored; the thread list is
     * sorted on it in descending order.
     */
    private long timestamp;

    public FundsUpdate() {
    }

    public FundsUpdate(String id,
                Campaign2 campaign,
                String name,
                String fundsRaised,
                String perkTitle,
                String amount,
                long timestamp) {
        this.id = id;
        this.campaign = campaign;
        this.name = name;
        this.fundsRaised = fundsRaised;
        this.perkTitle = perkTitle;
        this.amount = amount;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFundsRaised() {
        return fundsRaised;
    }

    public void setFundsRaised(String fundsRaised) {
        this.fundsRaised = fundsRaised;
    }

    public String getPerkTitle() {
        return perkTitle;
    }

    public void setPerkTitle(String perkTitle) {
        this.perkTitle = perkTitle;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Campaign2 getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign2 campaign) {
        this.campaign = campaign;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
}
