/* Stand-in for Realm's RealmObject (see Realm): remembers the store that holds it. */
package io.realm;

public abstract class RealmObject {

    transient Realm realm;

    public void removeFromRealm() {
        if (realm != null) {
            realm.table(getClass()).remove(this);
            realm = null;
        }
    }
}
