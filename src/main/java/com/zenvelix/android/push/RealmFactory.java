/*
 * Opens the app's default-module Realm, configured to delete the database file when its schema
 * needs migration.
 */
package com.zenvelix.android.push;

import com.zenvelix.android.Archer;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmFactory {

    public static Realm createRealm() {
        RealmConfiguration config = buildConfiguration();
        Realm realm;
        try {
            realm = Realm.getInstance(config);
        } catch (RealmMigrationNeededException ex) {
            Realm.deleteRealm(config);
            realm = Realm.getInstance(config);
        }
        return realm;
    }

    private static RealmConfiguration buildConfiguration() {
        return new RealmConfiguration.Builder(Archer.getInstance())
                .setModules(Realm.getDefaultModule())
                .deleteRealmIfMigrationNeeded()
                .build();
    }

}
