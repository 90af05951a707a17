/*
 * Realm record of the latest amount for one push id, linked to its Campaign2.
 * AmountThread.storeAndGet finds it on "id" and overwrites campaign and amount on each push with
 * that id; the amount stays the raw bundle string and may be null.
 */
package com.zenvelix.android.push.data;

import io.realm.RealmObject;

public class AmountUpdate extends RealmObject {
    private String id;

    private Campaign2 campaign;
    private String amount;

    public AmountUpdate() {
    }

    public AmountUpdate(String id,
                        Campaign2 campaign,
                        String amount) {
        this.id = id;
        this.campaign = campaign;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCampaign(Campaign2 campaign2) {
        this.campaign = campaign2;
    }

    public Campaign2 getCampaign() {
        return campaign;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
