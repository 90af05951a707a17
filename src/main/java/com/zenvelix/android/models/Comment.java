package com.zenvelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;

import java.util.Date;

import lombok.Getter;

/**
 * A comment on a campaign; ownerType is "" unless the author belongs to the campaign.
 */
@Getter
public class Comment implements Parcelable {
  private int id;
  private Account account;
  private String ownerType = "";
  private String text;
  private Date createdAt;
  private boolean isPrivate;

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

  public static final Parcelable.Creator<Comment> CREATOR = new Parcelable.Creator<Comment>() {
    @Override
    public Comment createFromParcel(Parcel in) {
      return Archer.getGson().fromJson(in.readString(), Comment.class);
    }

    @Override
    public Comment[] newArray(int size) {
      return new Comment[size];
    }
  };
}
