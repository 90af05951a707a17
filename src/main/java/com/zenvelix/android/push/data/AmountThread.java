/*
 * Keeps one stored thread for each push message key, and that thread holds only the latest amount
 * update. storeAndGet first calls findOrCreate, which finds the thread by the key from
 * PushNotificationBuilder.getMessageKey or stores a new one in its own transaction. It then looks
 * up the AmountUpdate by the push id in a second transaction, creating it if needed, links it and
 * its Campaign2 to the thread, and returns it.
 */
package com.zenvelix.android.push.data;

import android.os.Bundle;

import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.RealmSession;
import com.urbanairship.push.PushMessage;

import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Realm;

/**
 * Realm record matched on "key" in findOrCreate; userId gets the value of
 * RealmSession.nextNotificationId() when the thread is first stored.
 */
public class AmountThread extends RealmObject {
    private String key;
    private int userId;

    /**
     * A single link, not a list: each store points it at the update for the new push id, and
     * updates stored for other ids stay in the realm but are no longer reached from here.
     */
    private AmountUpdate update;

    public AmountThread() {
    }

    private AmountThread(String key, Integer userId) {
        this.key = key;
        this.userId = userId;
    }

    /**
     * Create the current amount update and store it locally as the update of this thread.
     *
     * @return the amount update of the thread.
     */
    public static AmountUpdate storeAndGet(RealmSession realm, PushMessage message) {
        final Bundle bundle = message.getPushBundle();
        // findOrCreate commits its own transaction, so it is called here, before and outside
        // executeTransaction.
        final AmountThread thread = findOrCreate(realm, message);
        final String id = bundle.getString("id");
        // A missing amount stays null, and that null is written over any earlier amount stored for
        // the same id.
        final String amount = bundle.getString("amount", null);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An update found by id is edited in place, so its campaign and amount are
                // overwritten while the object itself is kept.
                AmountUpdate amountUpdate = realm.where(AmountUpdate.class)
                        .equalTo("id", id)
                        .findFirst();

                if (amountUpdate == null) {
                    amountUpdate = realm.createObject(AmountUpdate.class);
                    amountUpdate.setId(id);
                }

                // Called inside the transaction because Campaign2.findOrCreate may create a
                // campaign and always writes its title.
                amountUpdate.setCampaign(Campaign2.findOrCreate(realm, message));
                amountUpdate.setAmount(amount);
                thread.setUpdate(amountUpdate);
            }
        });

        // Fallback for a thread with no linked update after the transaction: an update built from
        // the bundle fields, outside the realm, is set on the thread.
        if (thread.getUpdate() == null) {
            String campaignId = bundle.getString("campaign_id");
            String campaignTitle = bundle.getString("campaign_title");
            AmountUpdate amountUpdate = new AmountUpdate(id,
                    new Campaign2(campaignId, campaignTitle),
                    amount);
            thread.setUpdate(amountUpdate);
        }

        return thread.getUpdate();
    }

    /**
     * Create the given message thread or obtain it from realm if already exists.
     *
     * @return the stored instance of this message thread.
     */
    public static AmountThread findOrCreate(RealmSession realm, PushMessage message) {
        // Pushes with the same key resolve to the same stored thread, so only the first push for a
        // key draws a new notification number.
        String key = PushNotificationBuilder.getMessageKey(message);

        AmountThread messageThread = null;
        RealmQuery<AmountThread> threadRealmQuery = realm.query(AmountThread.class);
        // A null query from RealmSession is handled like no match, and a new thread is built and
        // stored.
        if (threadRealmQuery != null) {
            messageThread = threadRealmQuery.equalTo("key", key).findFirst();
        }

        if (messageThread == null) {
            messageThread = new AmountThread(key, RealmSession.nextNotificationId());
            realm.beginTransaction();
            // copyToRealm returns the stored copy; the local variable is replaced so callers write
            // to that and not to the plain object built above.
            messageThread = realm.copyToRealm(messageThread);
            realm.commitTransaction();
        }

        return messageThread;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public AmountUpdate getUpdate() {
        return update;
    }

    public void setUpdate(AmountUpdate update) {
        this.update = update;
    }
}
