/*
 * Stand-in for the Realm mobile database (not served by any registry here): an in-memory store
 * with only the members the push inbox calls. Objects live per configuration for the process.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    final Map<Class<?>, List<RealmObject>> store;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<RealmObject>> s = STORES.get(configuration.name);
            if (s == null) {
                s = new HashMap<>();
                STORES.put(configuration.name, s);
            }
            store = s;
        }
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public static void deleteRealm(RealmConfiguration configuration) {
        synchronized (STORES) {
            STORES.remove(configuration.name);
        }
    }

    public static Object getDefaultModule() {
        return new Object();
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> t = store.get(clazz);
        if (t == null) {
            t = new ArrayList<>();
            store.put(clazz, t);
        }
        return t;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> items = new ArrayList<>();
        for (RealmObject o : table(clazz)) {
            items.add(clazz.cast(o));
        }
        return new RealmQuery<>(items);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        try {
            return copyToRealm(clazz.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Managed objects never have a null list, as with the real store. */
    public <E extends RealmObject> E copyToRealm(E object) {
        // Stores the given object itself, where Realm returns a separate managed copy, so later
        // field changes to it show in queries without any transaction.
        if (object.realm == this && table(object.getClass()).contains(object)) {
            return object;
        }
        for (Field field : object.getClass().getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object value = field.get(object);
                if (field.getType() == RealmList.class && value == null) {
                    field.set(object, new RealmList<>());
                } else if (value instanceof RealmObject && ((RealmObject) value).realm != this) {
                    copyToRealm((RealmObject) value);
                } else if (value instanceof RealmList) {
                    for (Object item : (RealmList<?>) value) {
                        copyToRealm((RealmObject) item);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        object.realm = this;
        table(object.getClass()).add(object);
        return object;
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
        notifyListeners();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // An exception here skips the commit but undoes nothing already stored; Realm cancels the
        // transaction and discards its writes.
        transaction.execute(this);
        commitTransaction();
    }

    public void close() {
    }
}
