/*
 * Copies the authentication layout's frame view and toolbar into the activity's fields during
 * bind, casting the toolbar to its field type, and nulls both in unbind; a layout missing either
 * id makes findRequiredView fail with the quoted field name.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class AuthenticationActivity$$ViewBinder<T extends com.zenvelix.android.activities.AuthenticationActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_frame, "field 'contentFrame'");
    target.contentFrame = view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.contentFrame = null;
    target.toolbar = null;
  }
}
