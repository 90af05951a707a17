package com.zenvelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;

import java.util.Date;

import lombok.Getter;

/**
 * A contribution to a campaign; a null amount is a private amount, a null perk means none.
 */
@Getter
public class Contribution implements Parcelable {
  private int id;
  private Integer amount;
  private boolean isPrivate;
  private String contributorName = "";
  private String by = "";
  private String avatarUrl;
  private Date createdAt;
  private Perk perk;
  private Campaign campaign;

  public boolean isPrivate() {
    return isPrivate;
  }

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

  public static final Parcelable.Creator<Contribution> CREATOR = new Parcelable.Creator<Contribution>() {
    @Override
    public Contribution createFromParcel(Parcel in) {
      return Archer.getGson().fromJson(in.readString(), Contribution.class);
    }

    @Override
    public Contribution[] newArray(int size) {
      return new Contribution[size];
    }
  };
}
