/*
 * Renders the profile entry of the navigation drawer as a list row. It inflates the row once,
 * keeps the holder in the view's tag for reuse, and on every call refills it from the app-wide
 * login state. A logged-in user gets the account name and an avatar image loaded through the given
 * loader; otherwise an upper-case login label and the placeholder icon show. The selected flag,
 * set from outside, picks the text color on the next getView.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Account;

public class DrawerProfileRow implements ListRow {
  private final int viewType;
  private       LayoutInflater inflater;
  private final Picasso avatarLoader;
  private       Bus bus;
  private boolean selected;

  public DrawerProfileRow(int viewType, Picasso loader, Bus bus) {
    this.viewType = viewType;
    this.inflater = LayoutInflater.from(Archer.getInstance());
    this.avatarLoader = loader;
    this.bus = bus;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override public View getView(View row, ViewGroup parent) {
    DrawerProfileRow$ViewHolder holder;
    // A null row means there is nothing to recycle, so the holder is created and stored in the
    // tag.
    if (row == null) {
      row = inflater.inflate(R.layout.row_drawer_profile, parent, false);
      holder = new DrawerProfileRow$ViewHolder(row, bus);
      row.setTag(holder);
    } else {
      holder = (DrawerProfileRow$ViewHolder) row.getTag();
    }

    // Both branches set every visibility and caps flag because a recycled row may still carry the
    // other state.
    if (Archer.getInstance().isLoggedIn()) {
      Account me = Archer.getInstance().getMe();
      holder.profileRowText.setAllCaps(false);
      holder.profileRowText.setText(me.getName());

      holder.loggedOutAvatar.setVisibility(View.GONE);
      holder.avatar.setVisibility(View.VISIBLE);
      ViewUtils.loadAvatar(me.getAvatarUrl(), holder.avatar, avatarLoader);
    } else {
      holder.profileRowText.setAllCaps(true);
      holder.profileRowText.setText(R.string.login);

      holder.loggedOutAvatar.setVisibility(View.VISIBLE);
      holder.avatar.setVisibility(View.GONE);
    }

    int color = selected
                ? Archer.getInstance().getResources().getColor(R.color.gogenta)
                : Archer.getInstance().getResources().getColor(R.color.alt_text_grey);
    holder.profileRowText.setTextColor(color);

    return row;
  }

  @Override public int getViewType() {
    return viewType;
  }
}
