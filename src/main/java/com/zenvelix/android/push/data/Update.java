/*
 * Realm record of one campaign update with preview text, a millisecond timestamp and a list of
 * image URLs. The full constructor builds it outside the realm, wrapping each URL string in an
 * ImageUrl.
 */
package com.zenvelix.android.push.data;

import io.realm.RealmObject;
import io.realm.RealmList;

import java.util.List;

public class Update extends RealmObject {
    private String id;

    private Campaign2 campaign;
    private String previewText;
    private long timestamp;

    private RealmList<ImageUrl> images;

    public Update(String id,
                  Campaign2 campaign,
                  String previewText,
                  long timestamp,
                  List<String> imageUrls) {
        this.id = id;
        this.campaign = campaign;
        this.previewText = previewText;
        this.timestamp = timestamp;

        // Created before the loop because getImages() returns this field, and a null list would
        // make the first add fail.
        this.images = new RealmList<ImageUrl>();

        // imageUrls must not be null; every string, duplicates included, gets its own new
        // ImageUrl, and no stored one is looked up.
        for (String imageUrl : imageUrls) {
            getImages().add(new ImageUrl(imageUrl));
        }
    }

    public Update() {
    }

    public RealmList<ImageUrl> getImages() {
        return images;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Campaign2 getCampaign() {
        return campaign;
    }

    public void setCampaign(Campaign2 campaign) {
        this.campaign = campaign;
    }

    public String getPreviewText() {
        return previewText;
    }

    public void setPreviewText(String previewText) {
        this.previewText = previewText;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
