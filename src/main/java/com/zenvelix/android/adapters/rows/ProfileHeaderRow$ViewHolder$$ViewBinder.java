/*
 * Binds the profile header holder's four view fields to views found by id under the source, and
 * attaches a click listener to the options button. unbind clears the same four fields. bind must
 * run before any field is read. Each lookup is required, so ButterKnife fails with the quoted
 * description if a view is missing from the layout or has the wrong type.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class ProfileHeaderRow$ViewHolder$$ViewBinder<T extends ProfileHeaderRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profile_header_name, "field 'profileHeaderName'");
    target.profileHeaderName = finder.castView(view, R.id.profile_header_name, "field 'profileHeaderName'");
    view = finder.findRequiredView(source, R.id.profile_header_location, "field 'profileHeaderLocation'");
    target.profileHeaderLocation = finder.castView(view, R.id.profile_header_location, "field 'profileHeaderLocation'");
    view = finder.findRequiredView(source, R.id.profile_header_avatar, "field 'profileHeaderAvatar'");
    target.profileHeaderAvatar = finder.castView(view, R.id.profile_header_avatar, "field 'profileHeaderAvatar'");
    view = finder.findRequiredView(source, R.id.profile_header_options_button, "field 'profileHeaderOptions' and method 'onLogoutClicked'");
    target.profileHeaderOptions = finder.castView(view, R.id.profile_header_options_button, "field 'profileHeaderOptions'");
    // The listener goes on the same view that was just cast into profileHeaderOptions, and it
    // receives both this binder and the target.
    view.setOnClickListener(new LogoutClickListener(this, target));
  }

  /**
   * Only the fields are nulled here; the listener stays attached to the view.
   */
  @Override public void unbind(T target) {
    target.profileHeaderName = null;
    target.profileHeaderLocation = null;
    target.profileHeaderAvatar = null;
    target.profileHeaderOptions = null;
  }
}
