package com.zenvelix.android.push.data;

import android.os.Bundle;

import com.zenvelix.android.Archer;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.RealmSession;
import com.urbanairship.push.PushMessage;

import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups Update entries under the key from PushNotificationBuilder.getMessageKey. keyFor,
 * listNotificationIdsByUpdate and deleteByKey find these threads by key.
 */
public class UpdateThread extends RealmObject {
    private String key;
    private int userId;

    private RealmList<Update> updates;

    public UpdateThread() {}

    private UpdateThread(String key, Integer userId) {
        this.key = key;
        this.userId = userId;
    }


    /**
     * Create the current notification item and store it locally, adding it to the current
     * messages list.
     *
     * @return updated list of notifications for the current user.
     */
    public static List<Update> storeAndList(RealmSession realm, PushMessage message) {
        final Bundle bundle = message.getPushBundle();
        final UpdateThread thread = findOrCreate(realm, message);
        // The "announcement" entry holds the update as text, turned into a CampaignUpdate here
        // before any storing.
        final String announcement = bundle.getString("announcement");
        final CampaignUpdate update = Archer.getGson().fromJson(announcement, CampaignUpdate.class);

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The int id is matched as its decimal string, e.g. 42 is looked up as "42". It
                // must be stored the same way below.
                Update currentUpdate = realm.where(Update.class)
                        .equalTo("id", Integer.toString(update.getId()))
                        .findFirst();

                // An update with the same id is replaced: removeFromRealm() is called on the found one and a new
                // one gets a fresh timestamp and image list.
                if (currentUpdate != null) {
                    currentUpdate.removeFromRealm();
                }

                currentUpdate = realm.createObject(Update.class);
                currentUpdate.setId(String.valueOf(update.getId()));
                currentUpdate.setCampaign(Campaign2.findOrCreate(realm, message));
                currentUpdate.setPreviewText(update.getPreviewText());

                // Each URL is matched on "url" across all ImageUrl entries, and a found one is
                // shared with the updates that already link it; only a new URL makes a new one.
                for (String imageUrl : update.getImageUrls()) {
                    ImageUrl imageUrlRealm = realm.where(ImageUrl.class)
                            .equalTo("url", imageUrl)
                            .findFirst();

                    if (imageUrlRealm == null) {
                        imageUrlRealm = realm.createObject(ImageUrl.class);
                        imageUrlRealm.setUrl(imageUrl);
                    }
                    currentUpdate.getImages().add(imageUrlRealm);
                }

                currentUpdate.setTimestamp(System.currentTimeMillis());

                thread.getUpdates().add(currentUpdate);
            }
        });

        List<Update> updates;
        // With no stored list, a one-item list is built from a detached Update and a Campaign2
        // taken from the bundle. The image URLs are copied through the Update constructor.
        if (thread.getUpdates() == null) {
            String campaignId = bundle.getString("campaign_id");
            String campaignTitle = bundle.getString("campaign_title");

            RealmList<Update> realmUpdates = new RealmList<Update>();
            Update newUpdate = new Update(String.valueOf(update.getId()),
                    new Campaign2(campaignId, campaignTitle),
                    update.getPreviewText(),
                    System.currentTimeMillis(),
                    update.getImageUrls());

            realmUpdates.add(newUpdate);
            thread.setUpdates(realmUpdates);
            updates = thread.getUpdates();
        } else {
            updates = thread.getUpdates().where()
                    .findAllSorted("timestamp", false);
        }

        return updates;
    }

    /**
     * Create the given message thread or obtain it from realm if already exists.
     *
     * @return the stored instance of this message thread.
     */
    public static UpdateThread findOrCreate(RealmSession realm, PushMessage message) {
        String key = PushNotificationBuilder.getMessageKey(message);

        UpdateThread messageThread = null;
        RealmQuery<UpdateThread> threadRealmQuery = realm.query(UpdateThread.class);
        if (threadRealmQuery != null) {
            messageThread = threadRealmQuery.equalTo("key", key).findFirst();
        }

        if (messageThread == null) {
            messageThread = new UpdateThread(key, RealmSession.nextNotificationId());
            realm.beginTransaction();
            messageThread = realm.copyToRealm(messageThread);
            realm.commitTransaction();
        }

        return messageThread;
    }

    /**
     * Sums the entry counts of all update threads, e.g. threads holding 2 and 3 updates give 5. It
     * returns 0 when the query is null.
     */
    public static int countUpdates(RealmSession realm) {
        int total = 0;
        RealmQuery<UpdateThread> threadRealmQueryd = realm.query(UpdateThread.class);
        if (threadRealmQueryd != null) {
            for (UpdateThread updateThread : threadRealmQueryd.findAll()) {
                total += updateThread.getUpdates().size();
            }
        }
        return total;
    }

    /**
     * Lists the notification ids (kept in userId) of all stored update threads.
     * The stored threads are cleared afterwards.
     * @param realm to query data from.
     * @return the list of notification ids.
     */
    public static List<Integer> listNotificationIds(RealmSession realm) {
        // Stays null, not empty, when the query is null.
        List<Integer> notificationIds = null;
        final RealmQuery<UpdateThread> updateThreadQuery = realm.query(UpdateThread.class);

        if (updateThreadQuery != null) {
            final RealmResults<UpdateThread> results = updateThreadQuery.findAll();
            // One entry per thread, so an id repeats if several threads share it. The ids are
            // copied into a plain ArrayList, so the clearing below does not empty the returned
            // list.
            notificationIds = new ArrayList<>(results.size());
            for (UpdateThread item : results) {
                notificationIds.add(item.getUserId());
            }

            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    results.clear();
                }
            });
        }

        return notificationIds;
    }

    /**
     * Lists the notification ids of the threads of the campaign the given update belongs to,
     * then deletes those threads.
     */
    public static List<Integer> listNotificationIdsByUpdate(RealmSession realm, int updateId) {
        // Stays null when no Update has this id.
        List<Integer> notificationIds = null;
        // The int id is matched as its decimal string, e.g. 7 as "7".
        final Update update = realm.query(Update.class)
                .equalTo("id", Integer.toString(updateId))
                .findFirst();

        if (update != null) {
            // Threads are found only if their key was built the same way as keyFor.
            final String key = UpdateThread.keyFor(update.getCampaign().getId());
            final RealmResults<UpdateThread> results = realm.query(UpdateThread.class)
                    .equalTo("key", key)
                    .findAll();

            notificationIds = new ArrayList<>(results.size());
            for (UpdateThread item : results) {
                notificationIds.add(item.getUserId());
            }

            // The ids are copied before deletion is registered, so the returned list keeps them.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    UpdateThread.deleteByKey(realm, key);
                }
            });
        }

        return notificationIds;
    }

    /**
     * Takes the callback's realm so it can run inside a change listener. It removes every thread
     * with this key.
     */
    public static void deleteByKey(Realm realm, String key) {
        realm.where(UpdateThread.class)
                .equalTo("key", key)
                .findAll().clear();
    }

    /**
     * Plain concatenation, e.g. "123" gives "update123"; a null id gives "updatenull".
     */
    public static String keyFor(String campaignId) {
        return "update" + campaignId;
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

    public RealmList<Update> getUpdates() {
        return updates;
    }

    public void setUpdates(RealmList<Update> updates) {
        this.updates = updates;
    }
}
