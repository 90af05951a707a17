/*
 * Holds one comment's API fields with Lombok getters and travels between screens as a Parcelable
 * through CREATOR.
 */
package com.zenvelix.android.models;

import android.os.Parcelable;

import java.util.Date;

import lombok.Getter;

/**
 * A comment on a campaign; ownerType is "" unless the author belongs to the campaign.
 */
@Getter
public class Comment extends JsonParcelable {
  private int id;
  private Account account;
  private String ownerType = "";
  private String text;
  private Date createdAt;
  private boolean isPrivate;

  public boolean isPrivate() {
    return isPrivate;
  }

  public static final Parcelable.Creator<Comment> CREATOR = creator(Comment.class);
}
