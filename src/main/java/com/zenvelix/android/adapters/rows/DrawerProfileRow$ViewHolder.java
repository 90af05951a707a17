/*
 * Holds the three views of a drawer profile row and the event bus. The constructor binds the views
 * from the inflated row, and a tap on the profile container posts a profile event on the bus and
 * records an analytics event.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.models.bus.ShowProfileEvent;

class DrawerProfileRow$ViewHolder {
  @Bind(R.id.menu_profile_name)
  TextView profileRowText;

  @Bind(R.id.menu_profile_avatar)
  ImageView avatar;

  @Bind(R.id.menu_profile_icon)
  TextView loggedOutAvatar;

  private Bus bus;

  DrawerProfileRow$ViewHolder(View view, Bus bus) {
    ButterKnife.bind(this, view);
    this.bus = bus;
  }

  @OnClick(R.id.menu_profile) public void onProfileClicked() {
    bus.post(new ShowProfileEvent());
    AnalyticsTracker.trackEvent("Drawer", "Profile");
  }
}
