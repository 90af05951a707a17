/*
 * Keeps one stored thread of message notifications for each push message key and returns that list
 * newest first. storeAndList gets the thread through findOrCreate, which stores a new thread in
 * its own transaction when no thread matches the key. In a second transaction it replaces any
 * Notification2 with the push id by a new one carrying the campaign, text, name and current time,
 * and appends it to the thread. The list is then read back sorted on "timestamp".
 */
package com.zenvelix.android.push.data;

import android.os.Bundle;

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
 * stored, shared by all later pushes with the same key.
 */
public class MessageThread extends RealmObject {
    private String key;
    private int userId;

    /**
     * Notifications are appended in arrival order; newest-first ordering is applied only when the
     * list is read.
     */
    private RealmList<Notification2> messages;

    public MessageThread() {}

    private MessageThread(String key, Integer userId) {
        this.key = key;
        this.userId = userId;
    }

    /**
     * Create the current notification item and store it locally, adding it to the current
     * messages list.
     *
     * @return updated list of notifications for the current user.
     */
    public static List<Notification2> storeAndList(RealmSession realm, PushMessage message) {
        final Bundle bundle = message.getPushBundle();
        final MessageThread thread = findOrCreate(realm, message);
        final String id = bundle.getString("id");

        // Missing name and text default to an empty string, so neither field is stored as null.
        final String name = bundle.getString("name", "");
        final String text = bundle.getString("text", "");

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Notification2 notification = realm.where(Notification2.class)
                        .equalTo("id", id)
                        .findFirst();

                // A notification with the same id is never edited in place: removeFromRealm() is called on the
                // found one and a fresh one is made with a new timestamp.
                if (notification != null) {
                    notification.removeFromRealm();
                }

                // Realm drops a deleted object from every list that links it, so after the append
                // below the thread holds one notification for this id.
                notification = realm.createObject(Notification2.class);
                notification.setId(id);
                notification.setCampaign(Campaign2.findOrCreate(realm, message));

                notification.setText(text);
                notification.setName(name);
                // A repeated push for the same id gets a new time and moves to the top of the
                // returned list.
                notification.setTimestamp(System.currentTimeMillis());

                thread.getMessages().add(notification);
            }
        });

        List<Notification2> messages;
        // Fallback for a thread with no list after the transaction: a one-entry list, holding a
        // notification built from the bundle outside the realm, is set on the thread and returned.
        if (thread.getMessages() == null) {
            String campaignId = bundle.getString("campaign_id");
            String campaignTitle = bundle.getString("campaign_title");
            Notification2 notification = new Notification2(id,
                    new Campaign2(campaignId, campaignTitle),
                    text,
                    name,
                    System.currentTimeMillis());

            thread.setMessages(new RealmList<Notification2>(notification));
            messages = thread.getMessages().subList(0, thread.getMessages().size());
        } else {
            // false sorts descending: stamps 100, 300 and 200 come back as 300, 200, 100. The
            // query covers only this thread's list, so the list's size bounds the sublist.
            messages = thread.getMessages().where()
                    .findAllSorted("timestamp", false)
                    .subList(0, thread.getMessages().size());
        }

        return messages;
    }

    /**
     * Create the given message thread or obtain it from realm if already exists.
     *
     * @return the stored instance of this message thread.
     */
    public static MessageThread findOrCreate(RealmSession realm, PushMessage message) {
        String key = PushNotificationBuilder.getMessageKey(message);

        MessageThread messageThread = null;
        RealmQuery<MessageThread> threadRealmQuery = realm.query(MessageThread.class);
        // A null query from RealmSession is treated as no match, so a new thread is stored.
        if (threadRealmQuery != null) {
            messageThread = threadRealmQuery.equalTo("key", key).findFirst();
        }

        if (messageThread == null) {
            messageThread = new MessageThread(key, RealmSession.nextNotificationId());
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

    public RealmList<Notification2> getMessages() {
        return messages;
    }

    public void setMessages(RealmList<Notification2> messages) {
        this.messages = messages;
    }
}
