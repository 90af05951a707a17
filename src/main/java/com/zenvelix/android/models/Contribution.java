/*
 * Holds one contribution's API fields with Lombok getters and travels between screens as a
 * Parcelable through CREATOR.
 */
package com.zenvelix.android.models;

import android.os.Parcelable;

import java.util.Date;

import lombok.Getter;

/**
 * A contribution to a campaign; a null amount is a private amount, a null perk means none.
 */
@Getter
public class Contribution extends JsonParcelable {
  private int id;
  /**
   * Boxed, so the value can be null. Unboxing a null amount into an int throws
   * NullPointerException.
   */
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

  public static final Parcelable.Creator<Contribution> CREATOR = creator(Contribution.class);
}
