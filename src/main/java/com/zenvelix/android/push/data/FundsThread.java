/*
 * Keeps one stored thread of funds updates for each push message key and returns that list newest
 * first. storeAndList gets the thread through findOrCreate, which stores a new thread in its own
 * transaction when no thread matches the key. In a second transaction it replaces any FundsUpdate
 * with the push id by a new one, stamps it with the current time and appends it to the thread. The
 * list is then read back sorted on "timestamp".
 */
package com.zenvelix.android.push.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.RealmSession;
import com.urbanairship.push.PushMessage;

import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

/**
 * userId holds the value of RealmSession.nextNotificationId() drawn when the thread is first
 * stored.
 */
public class FundsThread extends RealmObject {
    private String key;
    private int userId;

    /**
     * Entries are only ever appended here, in arrival order; ordering by time happens when the
     * list is read.
     */
    private RealmList<FundsUpdate> updates;

    public FundsThread() {
    }

    private FundsThread(String key, Integer userId) {
        this.key = key;
        this.userId = userId;
    }

    /**
     * Create the current notification item and store it locally, adding it to the current
     * messages list.
     *
     * @return updated list of notifications for the current user.
     */
    public static List<FundsUpdate> storeAndList(RealmSession realm, PushMessage message) {
        final Bundle bundle = message.getPushBundle();
        final FundsThread thread = findOrCreate(realm, message);
        final String id = bundle.getString("id");

        // Missing funds_raised and perk_title default to an empty string, while missing name and
        // amount default to null.
        final String fundsRaised = bundle.getString("funds_raised", "");
        final String name = bundle.getString("name", null);
        final String amount = bundle.getString("amount", null);
        final String perkTitle = bundle.getString("perk_title", "");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FundsUpdate fundsUpdate = realm.where(FundsUpdate.class)
                        .equalTo("id", id)
                        .findFirst();

                // An update with the same id is replaced, not edited. removeFromRealm() is called on the found
                // one and a new one is made, so a repeated push gets a fresh timestamp.
                if (fundsUpdate != null) {
                    fundsUpdate.removeFromRealm();
                }

                // Realm also drops a deleted object from every list that links it, so after the
                // append below the thread holds one entry for this id.
                fundsUpdate = realm.createObject(FundsUpdate.class);
                fundsUpdate.setId(id);
                fundsUpdate.setCampaign(Campaign2.findOrCreate(realm, message));
                fundsUpdate.setName(name);
                fundsUpdate.setAmount(amount);
                fundsUpdate.setFundsRaised(fundsRaised);

                // An empty or missing perk title is skipped, so a new object keeps its starting
                // value; the fallback below passes the string as it is.
                if (!TextUtils.isEmpty(perkTitle)) {
                    fundsUpdate.setPerkTitle(perkTitle);
                }

                // Milliseconds since the epoch, so a repeated push for the same id moves that
                // entry to the top of the returned list.
                fundsUpdate.setTimestamp(System.currentTimeMillis());

                thread.getUpdates().add(fundsUpdate);
            }
        });

        List<FundsUpdate> updates;
        // Fallback for a thread with no list after the transaction: a one-entry list, holding an
        // update built from the bundle outside the realm, is set on the thread and returned.
        if (thread.getUpdates() == null) {
            String campaignId = bundle.getString("campaign_id");
            String campaignTitle = bundle.getString("campaign_title");
            FundsUpdate fundsUpdate = new FundsUpdate(id,
                    new Campaign2(campaignId, campaignTitle),
                    name,
                    fundsRaised,
                    perkTitle,
                    amount,
                    System.currentTimeMillis());

            thread.setUpdates(new RealmList<FundsUpdate>(fundsUpdate));
            updates = thread.getUpdates().subList(0, thread.getUpdates().size());
        } else {
            // false sorts descending: stamps 100, 300 and 200 come back as 300, 200, 100. The
            // query covers only this thread's list, so the list's size bounds the sublist.
            updates = thread.getUpdates().where()
                    .findAllSorted("timestamp", false)
                    .subList(0, thread.getUpdates().size());
        }

        return updates;
    }

    /**
     * Create the given message thread or obtain it from realm if already exists.
     *
     * @return the stored instance of this message thread.
     */
    public static FundsThread findOrCreate(RealmSession realm, PushMessage message) {
        // The same key resolves to the one stored thread, and a null query is treated as no match.
        String key = PushNotificationBuilder.getMessageKey(message);

        FundsThread messageThread = null;
        RealmQuery<FundsThread> threadRealmQuery = realm.query(FundsThread.class);
        if (threadRealmQuery != null) {
            messageThread = threadRealmQuery.equalTo("key", key).findFirst();
        }

        if (messageThread == null) {
            messageThread = new FundsThread(key, RealmSession.nextNotificationId());
            realm.beginTransaction();
            // The stored copy returned by copyToRealm replaces the local object, so later writes
            // reach the stored thread.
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

    public RealmList<FundsUpdate> getUpdates() {
        return updates;
    }

    public void setUpdates(RealmList<FundsUpdate> updates) {
        this.updates = updates;
    }
}
