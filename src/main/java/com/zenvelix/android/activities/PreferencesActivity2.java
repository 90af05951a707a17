package com.zenvelix.android.activities;

import android.os.Bundle;

import com.zenvelix.android.R;

public class PreferencesActivity2 extends android.support.v4.g.a_2 {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Hands the preferences XML resource to a after the base onCreate.
    a(R.xml.preferences);
  }
}
