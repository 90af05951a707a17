/*
 * Holds one campaign perk and lets Android carry it between components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds instances through that constructor. numberAvailable and visible are boxed, so a null
 * survives parcelling. isVisible reads a null visible as true, which selectVisiblePerks relies on.
 * The delivery date is copied on both set and get, so no caller can change the stored Date.
 */
package com.zenvelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents perks / rewards in a campaign
 */
public class Perk implements Parcelable {

  private int id;
  private String campaignSlug;
  private int amount;
  private String description;
  private int numberClaimed;
  /**
   * Boxed so that it can hold null. It is parcelled with writeValue and readValue, which keep the
   * null.
   */
  private Integer numberAvailable;
  private Date estimatedDeliveryDate;
  private boolean shippingAddressRequired;
  private String label;
  private boolean featured;
  private boolean isOpen;

  /**
   * Null means visibility was never set, and isVisible treats that as visible.
   */
  private Boolean visible;

  /**
   * Reads fields in exactly the order writeToParcel writes them. If either side is reordered,
   * values land in the wrong fields or the read fails.
   */
  protected Perk(Parcel in) {
    id = in.readInt();
    campaignSlug = in.readString();
    amount = in.readInt();
    description = in.readString();
    numberClaimed = in.readInt();
    // Booleans travel as one byte each: any nonzero byte reads as true.
    shippingAddressRequired = in.readByte() != 0;
    label = in.readString();
    featured = in.readByte() != 0;
    isOpen = in.readByte() != 0;
    numberAvailable = (Integer) in.readValue(Integer.class.getClassLoader());
    estimatedDeliveryDate = (Date) in.readSerializable();
    visible = (Boolean) in.readValue(Boolean.class.getClassLoader());
  }

  /**
   * Selects the visible perks from a list of perks.
   *
   * @param allPerks List of perks to extract the visible ones.
   * @return List of visible perks.
   */
  public static List<Perk> selectVisiblePerks(final List<Perk> allPerks) {
    // Builds a new list and leaves allPerks unchanged, keeping the original order. For perks whose
    // visible is null, true and false, the first two are kept. A null list or a null element
    // throws a NullPointerException.
    final List<Perk> visiblePerks = new ArrayList<>();
    for (final Perk perk : allPerks) {
      if (perk.isVisible()) {
        visiblePerks.add(perk);
      }
    }
    return visiblePerks;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getCampaignSlug() {
    return campaignSlug;
  }

  public void setCampaignSlug(String campaignSlug) {
    this.campaignSlug = campaignSlug;
  }

  public int getAmount() {
    return amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public int getNumberClaimed() {
    return numberClaimed;
  }

  public void setNumberClaimed(int numberClaimed) {
    this.numberClaimed = numberClaimed;
  }

  public Integer getNumberAvailable() {
    return numberAvailable;
  }

  public void setNumberAvailable(Integer numberAvailable) {
    this.numberAvailable = numberAvailable;
  }

  public Date getEstimatedDeliveryDate() {
    // Returns a copy, so changing the returned Date does not touch this perk.
    return estimatedDeliveryDate != null
        ? new Date(estimatedDeliveryDate.getTime())
        : null;
  }

  public void setEstimatedDeliveryDate(Date estimatedDeliveryDate) {
    // Stores a copy, so the caller can later change its own Date without affecting this perk.
    this.estimatedDeliveryDate = estimatedDeliveryDate != null
        ? new Date(estimatedDeliveryDate.getTime())
            : null;
  }

  public boolean getShippingAddressRequired() {
    return shippingAddressRequired;
  }

  public void setShippingAddressRequired(boolean shippingAddressRequired) {
    this.shippingAddressRequired = shippingAddressRequired;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public boolean getFeatured() {
    return featured;
  }

  public void setFeatured(boolean featured) {
    this.featured = featured;
  }

  public boolean isOpen() {
    return isOpen;
  }

  public void setOpen(boolean isOpen) {
    this.isOpen = isOpen;
  }

  public boolean isVisible() {
    // Example: null gives true, true gives true, and only an explicit false hides the perk.
    return visible == null || visible;
  }

  /**
   * Takes a primitive, so once set, visible can no longer go back to null through this setter.
   */
  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  @Override
  public String toString() {
    // Prints the raw visible field, which can show null, while every other value goes through its
    // getter.
    return "Perk(id=" + getId() + ", campaignSlug=" + getCampaignSlug() + ", amount=" + getAmount()
        + ", description=" + getDescription() + ", numberClaimed=" + getNumberClaimed()
        + ", numberAvailable=" + getNumberAvailable() + ", estimatedDeliveryDate="
        + getEstimatedDeliveryDate() + ", shippingAddressRequired=" + getShippingAddressRequired()
        + ", label=" + getLabel() + ", featured=" + getFeatured() + ", isOpen=" + isOpen()
        + ", visible=" + visible + ")";
  }

  @Override
  public int describeContents() {
    // Zero because no file descriptors are written into the parcel.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeString(campaignSlug);
    dest.writeInt(amount);
    dest.writeString(description);
    dest.writeInt(numberClaimed);
    dest.writeByte((byte) (shippingAddressRequired ? 1 : 0));
    dest.writeString(label);
    dest.writeByte((byte) (featured ? 1 : 0));
    dest.writeByte((byte) (isOpen ? 1 : 0));
    // Each nullable value is written with writeValue or writeSerializable, which record null. The
    // constructor reads them back with the matching calls.
    dest.writeValue(numberAvailable);
    dest.writeSerializable(estimatedDeliveryDate);
    dest.writeValue(visible);
  }

  /**
   * Android calls this to rebuild perks from a parcel and to allocate typed arrays of them.
   */
  public static final Creator<Perk> CREATOR = new Creator<Perk>() {
    @Override
    public Perk createFromParcel(Parcel in) {
      return new Perk(in);
    }

    @Override
    public Perk[] newArray(int size) {
      return new Perk[size];
    }
  };
}
