/*
 * Extends Account with the owner's campaign count and campaigns, and offers static lookups of the
 * stored token and the stored user id.
 */
package com.zenvelix.android.models;

import android.preference.PreferenceManager;

import com.zenvelix.android.Archer;
import com.zenvelix.android.helpers.AccessTokenStore;

import java.util.List;

import lombok.Getter;

/**
 * The signed-in account, with the campaigns it owns.
 */
@Getter
public class Me extends Account {
  private int campaignsCount;
  private List<Campaign> campaigns;

  /**
   * @return the stored access token, "" when signed out
   */
  public static String getAccessToken() {
    return AccessTokenStore.getAccessToken();
  }

  /**
   * @return the id stored by Archer.setMe, null when none is stored
   */
  public static String getStoredId() {
    // Reads the "userId" key from the default shared preferences, using the Archer instance as the
    // context.
    return PreferenceManager.getDefaultSharedPreferences(Archer.getInstance()).getString("userId", null);
  }
}
