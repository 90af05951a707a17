package com.zenvelix.android.push;

import com.zenvelix.android.Archer;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.k;
import io.realm.l;

public final class RealmFactory {

    public static io.realm.d_2 createRealm() {
        k config = buildConfiguration();
        io.realm.d_2 realm;
        try {
            realm = io.realm.d_2.f(config);
        } catch (RealmMigrationNeededException ex) {
            io.realm.d_2.h(config);
            realm = io.realm.d_2.f(config);
        }
        return realm;
    }

    private static k buildConfiguration() {
        return new l(Archer.getInstance())
                .a(io.realm.d_2.l())
                .a()
                .b();
    }

}
