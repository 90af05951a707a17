/* Stand-in for Realm's RealmList (see Realm): a list of stored objects that can be queried. */
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E extends RealmObject> extends ArrayList<E> {

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }
}
