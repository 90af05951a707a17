/*
 * Shows the preference screen defined in R.xml.preferences, using the support preference library.
 * The preferences are added in onCreate, and onCreatePreferences adds nothing.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.zenvelix.android.R;

public class PreferencesFragment extends PreferenceFragmentCompat {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Hands the preferences XML resource to addPreferencesFromResource after the base onCreate.
    addPreferencesFromResource(R.xml.preferences);
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
  }
}
