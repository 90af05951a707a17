/*
 * Lets models cross Parcel boundaries by writing their whole JSON, from Archer's Gson, as one
 * string and reading it back with the same Gson. Subclasses get a Creator from creator with their
 * own class, so the type to read into is fixed there, not stored in the parcel.
 */
package com.zenvelix.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;

import java.lang.reflect.Array;

/**
 * A model that travels between screens as its JSON, in the app's Gson form.
 */
public abstract class JsonParcelable implements Parcelable {

  public String toJsonString(Gson gson) {
    return gson.toJson(this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // flags are ignored, and only what Gson serializes survives the trip through the parcel.
    dest.writeString(toJsonString(Archer.getGson()));
  }

  static <T> Parcelable.Creator<T> creator(final Class<T> type) {
    return new Parcelable.Creator<T>() {
      @Override
      public T createFromParcel(Parcel in) {
        return Archer.getGson().fromJson(in.readString(), type);
      }

      @SuppressWarnings("unchecked")
      @Override
      public T[] newArray(int size) {
        // The array is made by reflection because a generic T[] cannot be created directly.
        return (T[]) Array.newInstance(type, size);
      }
    };
  }
}
