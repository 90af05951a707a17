/*
 * Holds search parameters as a map. The Map constructor keeps the caller's map as given, while the
 * Bundle constructor copies only the keys page, title, sort and category.
 */
package com.zenvelix.android.models.bus;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SearchEvent extends IggEvent {

    private Set<String> knownKeys;

    private Map<String, Object> params;

    public SearchEvent(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * For example, a Bundle holding title "x" and foo 1 gives a map holding only title "x".
     */
    public SearchEvent(Bundle params) {
        this.params = new HashMap<>();
        for (String key : params.keySet()) {
            if (getKnownKeys().contains(key)) {
                this.params.put(key, params.get(key));
            }
        }
    }

    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * The key set is built lazily on first use, which is inside the Bundle constructor, because
     * the field has no initializer.
     */
    private Set<String> getKnownKeys() {
        if (knownKeys == null) {
            knownKeys = new HashSet<>();
            knownKeys.add("page");
            knownKeys.add("title");
            knownKeys.add("sort");
            knownKeys.add("category");
        }

        return knownKeys;
    }
}
