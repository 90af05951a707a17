/* Stand-in for Realm's RealmConfiguration and its Builder (see Realm). */
package io.realm;

import android.content.Context;

public class RealmConfiguration {

    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private final String name;

        public Builder(Context context) {
            // Realm's default file is default.realm; here the name comes from the package name.
            name = context.getPackageName() + ".realm";
        }

        public Builder setModules(Object module) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
