/*
 * Forwards a click on the profile header to the holder's onLogoutClicked, handing it the clicked
 * view.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the options button. Its debouncing base drops a second click until the first
 * has been handled, so one tap calls onLogoutClicked once.
 */
class LogoutClickListener extends DebouncingOnClickListener {
  final ProfileHeaderRow$ViewHolder$$ViewBinder binder;

  /**
   * target receives every click that gets through the debounce, and is fixed for the life of the
   * listener.
   */
  final ProfileHeaderRow$ViewHolder target;

  LogoutClickListener(ProfileHeaderRow$ViewHolder$$ViewBinder binder, ProfileHeaderRow$ViewHolder target) {
    this.binder = binder;
    this.target = target;
  }

  @Override public void doClick(View view) {
    target.onLogoutClicked(view);
  }
}
