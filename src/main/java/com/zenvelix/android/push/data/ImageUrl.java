/*
 * Realm record wrapping one image URL string; an Update holds a list of these.
 */
package com.zenvelix.android.push.data;

import io.realm.RealmObject;

public class ImageUrl extends RealmObject {
    private String url;

    public ImageUrl() {
    }

    public ImageUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
