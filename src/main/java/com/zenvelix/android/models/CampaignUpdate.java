/*
 * Holds one campaign update's API fields with Lombok getters and setters, and travels as a
 * Parcelable through CREATOR. The update screen shows previewText while body is null.
 */
package com.zenvelix.android.models;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An update a campaign posted. It travels between screens as its JSON.
 */
@Getter
@Setter
public class CampaignUpdate extends JsonParcelable {
  private int id;
  private List<String> imageUrls;
  private String previewText;
  private String body;
  private Date createdAt;
  private Account account;
  private Campaign campaign;

  public static final Parcelable.Creator<CampaignUpdate> CREATOR = creator(CampaignUpdate.class);
}
