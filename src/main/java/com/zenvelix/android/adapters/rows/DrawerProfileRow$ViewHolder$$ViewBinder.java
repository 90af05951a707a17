/*
 * Wires a drawer profile row's views into its holder. Each of three ids is looked up in the source
 * view and cast into a holder field, and the clickable profile container gets a listener that
 * calls the holder's click method. ButterKnife.bind on the holder reaches this binder, and unbind
 * clears the three view fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class DrawerProfileRow$ViewHolder$$ViewBinder<T extends DrawerProfileRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_profile_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.menu_profile_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.menu_profile_icon, "field 'loggedOutAvatar'");
    target.loggedOutAvatar = finder.castView(view, R.id.menu_profile_icon, "field 'loggedOutAvatar'");
    view = finder.findRequiredView(source, R.id.menu_profile_name, "field 'profileRowText'");
    target.profileRowText = finder.castView(view, R.id.menu_profile_name, "field 'profileRowText'");
    // Only the click is wired for this id; no field keeps a reference to the container.
    view = finder.findRequiredView(source, R.id.menu_profile, "method 'onProfileClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onProfileClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.loggedOutAvatar = null;
    target.profileRowText = null;
  }
}
