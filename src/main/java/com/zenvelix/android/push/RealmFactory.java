package com.zenvelix.android.push;

import com.zenvelix.android.Archer;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.RealmConfiguration;
import io.realm.RealmConfiguration;

public final class RealmFactory {

    public static io.realm.Realm createRealm() {
        RealmConfiguration config = buildConfiguration();
        io.realm.Realm realm;
        try {
            realm = io.realm.Realm.getInstance(config);
        } catch (RealmMigrationNeededException ex) {
            io.realm.Realm.deleteRealm(config);
            realm = io.realm.Realm.getInstance(config);
        }
        return realm;
    }

    private static RealmConfiguration buildConfiguration() {
        return new RealmConfiguration.Builder(Archer.getInstance())
                .setModules(io.realm.Realm.getDefaultModule())
                .deleteRealmIfMigrationNeeded()
                .build();
    }

}
