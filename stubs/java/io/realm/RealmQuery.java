/* Stand-in for Realm's RealmQuery (see Realm): filters by field equality over a snapshot. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<E> items;

    RealmQuery(List<E> items) {
        this.items = items;
    }

    static Object valueOf(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(fieldName, e);
        }
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        List<E> matched = new ArrayList<>();
        for (E item : items) {
            Object v = valueOf(item, fieldName);
            if (v == null ? value == null : v.equals(value)) {
                matched.add(item);
            }
        }
        return new RealmQuery<>(matched);
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    public RealmResults<E> findAll() {
        // A fixed snapshot; Realm's results update themselves after later commits.
        return new RealmResults<>(items);
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(final String fieldName, final boolean ascending) {
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, (a, b) -> {
            int c = ((Comparable<Object>) valueOf(a, fieldName)).compareTo(valueOf(b, fieldName));
            return ascending ? c : -c;
        });
        return new RealmResults<>(sorted);
    }
}
