package com.zenvelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An update a campaign posted. It travels between screens as its JSON.
 */
@Getter
@Setter
public class CampaignUpdate implements Parcelable {
  private int id;
  private List<String> imageUrls;
  private String previewText;
  private String body;
  private Date createdAt;
  private Account account;
  private Campaign campaign;

  public String toJsonString(Gson gson) {
    return gson.toJson(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(toJsonString(Archer.getGson()));
  }

  public static final Parcelable.Creator<CampaignUpdate> CREATOR = new Parcelable.Creator<CampaignUpdate>() {
    @Override
    public CampaignUpdate createFromParcel(Parcel in) {
      return Archer.getGson().fromJson(in.readString(), CampaignUpdate.class);
    }

    @Override
    public CampaignUpdate[] newArray(int size) {
      return new CampaignUpdate[size];
    }
  };
}
