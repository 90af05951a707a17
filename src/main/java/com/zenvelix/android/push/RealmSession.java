/*
 * Thin wrapper over one Realm that callers open per operation and close in a finally block. It
 * forwards queries, transactions, copies and change listeners to the held instance.
 */
package com.zenvelix.android.push;

import com.urbanairship.util.NotificationIDGenerator;

import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Realm;
import io.realm.RealmChangeListener;

/**
 * With a null realm, every method is a no-op, query returns null and copyToRealm returns the
 * object it was given.
 */
public class RealmSession {

    private Realm realm;

    /**
     * Asks the push library's generator for the next notification id; if that throws, the id falls
     * back to 1.
     */
    public static int nextNotificationId() {
        int id = 1;
        try {
            id = NotificationIDGenerator.nextID();
        } catch (Exception ignored) {
        }
        return id;
    }

    public RealmSession(Realm realm) {
        this.realm = realm;
    }

    public void close() {
        if (realm != null) {
            this.realm.close();
        }
    }

    public <E extends RealmObject> RealmQuery<E> query(Class<E> clazz) {
        return realm == null ? null : realm.where(clazz);
    }

    /**
     * The caller must pair beginTransaction with commitTransaction, whereas executeTransaction
     * wraps both around a callback.
     */
    public void beginTransaction() {
        if (realm != null) {
            this.realm.beginTransaction();
        }
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        // When a Realm is held, this returns the managed copy from Realm rather than the argument.
        return realm == null ? object : this.realm.copyToRealm(object);
    }

    public void commitTransaction() {
        if (realm != null) {
            this.realm.commitTransaction();
        }
    }

    public void executeTransaction(Realm.Transaction transaction) {
        if (realm != null) {
            this.realm.executeTransaction(transaction);
        }
    }

    public void addChangeListener(RealmChangeListener listener) {
        if (realm != null) {
            realm.addChangeListener(listener);
        }
    }

    public void removeChangeListener(RealmChangeListener listener) {
        if (realm != null) {
            realm.removeChangeListener(listener);
        }
    }

}
