package com.zenvelix.android.push.data;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.RealmSession;
import com.urbanairship.push.PushMessage;

import io.realm.aa;
import io.realm.ab;
import io.realm.d_2;
import io.realm.e_2;
import io.realm.q;

import java.util.List;

/**
 * Groups FundsUpdate entries under the key from PushNotificationBuilder.getMessageKey, one thread
 * per key.
 */
public class FundsThread extends aa {
    private String key;
    private int userId;

    private q<FundsUpdate> updates;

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
        final Bundle bundle = message.g();
        final FundsThread thread = findOrCreate(realm, message);
        // Null when the push has no "id"; the null then serves as both lookup value and stored id.
        final String id = bundle.getString("id");

        // fundsRaised and perkTitle default to "", while name and amount stay null when absent.
        // FundsUpdate fields can therefore be null or empty depending on the field.
        final String fundsRaised = bundle.getString("funds_raised", "");
        final String name = bundle.getString("name", null);
        final String amount = bundle.getString("amount", null);
        final String perkTitle = bundle.getString("perk_title", "");

        realm.addChangeListener(new e_2() {
            @Override
            public void a(d_2 realm) {
                FundsUpdate fundsUpdate = realm.c(FundsUpdate.class)
                        .a("id", id)
                        .b();

                // An update with the same id is replaced, not edited. i() is called on the found
                // one and a new one is made, so a repeated push gets a fresh timestamp.
                if (fundsUpdate != null) {
                    fundsUpdate.i();
                }

                fundsUpdate = realm.a(FundsUpdate.class);
                fundsUpdate.setId(id);
                fundsUpdate.setCampaign(Campaign2.findOrCreate(realm, message));
                fundsUpdate.setName(name);
                fundsUpdate.setAmount(amount);
                fundsUpdate.setFundsRaised(fundsRaised);

                // An empty perk title is not written here, so the stored field keeps whatever the
                // new instance starts with.
                if (!TextUtils.isEmpty(perkTitle)) {
                    fundsUpdate.setPerkTitle(perkTitle);
                }

                fundsUpdate.setTimestamp(System.currentTimeMillis());

                thread.getUpdates().a(fundsUpdate);
            }
        });

        List<FundsUpdate> updates;
        // With no stored list, a one-item list is built from a detached FundsUpdate and a
        // Campaign2 taken straight from the bundle. This path passes perkTitle through even when
        // it is "".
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

            thread.setUpdates(new q<FundsUpdate>(fundsUpdate));
            // subList(0, size) covers the whole list, e.g. size 2 gives elements 0 and 1.
            updates = thread.getUpdates().subList(0, thread.getUpdates().size());
        } else {
            updates = thread.getUpdates().a()
                    .a("timestamp", false)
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
        String key = PushNotificationBuilder.getMessageKey(message);

        FundsThread messageThread = null;
        ab<FundsThread> threadRealmQuery = realm.query(FundsThread.class);
        // A null query skips the lookup, and a new thread is then always created.
        if (threadRealmQuery != null) {
            messageThread = threadRealmQuery.a("key", key).b();
        }

        if (messageThread == null) {
            messageThread = new FundsThread(key, RealmSession.getSchemaVersion());
            // The copy is the only write between begin and commit.
            realm.beginTransaction();
            realm.copyToRealm(messageThread);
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

    public q<FundsUpdate> getUpdates() {
        return updates;
    }

    public void setUpdates(q<FundsUpdate> updates) {
        this.updates = updates;
    }
}
