/*
 * Holds the campaign fields the API sends, with Lombok getters and setters, and nested types for
 * currency, category, images, video, permissions and team. It travels as a Parcelable through
 * JsonParcelable's creator. Equality and hashing depend on the id alone.
 */
package com.zenvelix.android.models;

import android.os.Parcelable;

import java.util.Date;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A crowdfunding campaign as the API returns it. It travels between screens as its JSON.
 */
@Getter
@Setter
public class Campaign extends JsonParcelable {
  private String id;
  private String title;
  private String slug;
  private String tagline;
  private String city;
  private String country;
  private String countryCodeAlpha2;
  private String ownerName;
  private String status;
  private String fundingType;
  private Date fundingEndsAt;
  private Date updatedAt;
  private Currency currency;
  private double collectedFunds;
  private double goal;
  private double foreverFundingCombinedBalance;
  private double foreverFundingCollectedFunds;
  private int percentFunded;
  private boolean foreverFundingActive;
  private int commentsCount;
  private int contributionsCount;
  private int updatesCount;
  private List<Perk> perks;
  private List<Contribution> latestContributions;
  private List<CampaignUpdate> latestUpdates;
  private List<Comment> latestComments;
  private List<TeamMember> teamMembers;
  private Category category;
  private ImageTypes imageTypes;
  private MainVideoInfo mainVideoInfo;
  private Permissions permissions;
  private String shareUrl;
  private String recommendationReason;

  public boolean isEnded() {
    // Only the exact lowercase status "ended" counts. Any other value, including null, is treated
    // as not ended.
    return "ended".equals(status);
  }

  /** The id alone, so every copy of a campaign gives the same alarm and notification id. */
  @Override
  public int hashCode() {
    return id == null ? 0 : id.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    // Compares hashes first, then ids. Example: two copies with id "7" but different titles are
    // equal. Two campaigns whose ids are both null are also equal.
    return o instanceof Campaign && hashCode() == o.hashCode()
        && (id == null ? ((Campaign) o).id == null : id.equals(((Campaign) o).id));
  }

  /**
   * Android reads this static CREATOR field to rebuild a Campaign from a Parcel.
   */
  public static final Parcelable.Creator<Campaign> CREATOR = creator(Campaign.class);

  @Getter
  public static class Currency {
    private String symbol;
    private String isoCode;
  }

  @Getter
  public static class Category {
    private String name;
  }

  @Getter
  public static class ImageTypes {
    private String medium;
    private String baseballCard;
    private String scaledImage;
  }

  @Getter
  public static class MainVideoInfo {
    private String id;
    private String type;
  }

  /** What the signed-in account may do on the campaign; 1 is commenting. */
  @Getter
  public static class Permissions {
    private boolean canComment;

    public boolean can(int permission) {
      // Only permission 1 is recognised; any other number returns false whatever the flags say.
      return permission == 1 && canComment;
    }
  }

  @Getter
  public static class TeamMember {
    private String name;
    private String avatarUrl;
    private String status;
    private boolean owner;
    private Facebook facebook;
  }

  @Getter
  public static class Facebook {
    private boolean verified;
    private int friendsCount;
  }
}
