package com.zenvelix.android.push;

import com.urbanairship.d.f_2;

import io.realm.aa;
import io.realm.ab;
import io.realm.e_2;
import io.realm.h;

/**
 * With a null realm, every method is a no-op, and query and copyToRealm return null.
 */
public class RealmSession {

    private io.realm.d_2 realm;

    /**
     * Falls back to 1 when the lookup throws. The push builder uses this as the id for unhandled
     * types.
     */
    public static int getSchemaVersion() {
        int version = 1;
        try {
            version = f_2.a();
        } catch (Exception ignored) {
        }
        return version;
    }

    public RealmSession(io.realm.d_2 realm) {
        this.realm = realm;
    }

    /**
     * Callers close in finally blocks, once per session they obtain.
     */
    public void close() {
        if (realm != null) {
            this.realm.close();
        }
    }

    public <E extends aa> ab<E> query(Class<E> clazz) {
        return realm == null ? null : realm.c(clazz);
    }

    public void beginTransaction() {
        if (realm != null) {
            this.realm.c();
        }
    }

    public <E extends aa> E copyToRealm(E object) {
        return realm == null ? null : this.realm.a(object);
    }

    public void commitTransaction() {
        if (realm != null) {
            this.realm.d();
        }
    }

    public void addChangeListener(e_2 listener) {
        if (realm != null) {
            this.realm.a(listener);
        }
    }

    public void addMigration(h migration) {
        if (realm != null) {
            ((io.realm.a_2) realm).a(migration);
        }
    }

}
