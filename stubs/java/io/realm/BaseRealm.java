/* Stand-in for Realm's BaseRealm (see Realm): holds the change listeners run after a commit. */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRealm {

    /**
     * Static, so every instance shares these listeners; Realm keeps listeners per instance.
     */
    private static final List<RealmChangeListener> LISTENERS = new ArrayList<>();

    public void addChangeListener(RealmChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.add(listener);
        }
    }

    public void removeChangeListener(RealmChangeListener listener) {
        synchronized (LISTENERS) {
            LISTENERS.remove(listener);
        }
    }

    void notifyListeners() {
        List<RealmChangeListener> copy;
        synchronized (LISTENERS) {
            copy = new ArrayList<>(LISTENERS);
        }
        for (RealmChangeListener listener : copy) {
            listener.onChange();
        }
    }
}
