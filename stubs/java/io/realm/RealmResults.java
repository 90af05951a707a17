/* Stand-in for Realm's RealmResults (see Realm): clear() removes the results from the store. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> items) {
        super(items);
    }

    @Override
    public void clear() {
        for (E item : this) {
            item.removeFromRealm();
        }
        super.clear();
    }
}
