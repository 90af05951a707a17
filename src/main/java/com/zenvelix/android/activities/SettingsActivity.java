/*
 * Shows the settings fragment under a toolbar that serves as the action bar, with a white back
 * arrow for up navigation.
 */
package com.zenvelix.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.fragments.SettingsFragment;

public class SettingsActivity extends FragmentNavigationActivity {

  @Bind(R.id.toolbar) Toolbar toolbar;

  public static void start(Context context) {
    context.startActivity(new Intent(context, SettingsActivity.class));
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    // Runs only on first creation. After recreation the fragment manager restores the fragment
    // that was already shown.
    if (savedInstanceState == null) {
      showFragment(SettingsFragment.newInstance(), false);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_white);
    return true;
  }

  @Override
  public String getRequestUrl() {
    return "Settings";
  }
}
