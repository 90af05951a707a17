/*
 * Binds one notification setting's checkbox, title and description inside its container, and
 * routes checkbox clicks to the target's onCheckboxClicked. The click goes through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind nulls the three fields.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.zenvelix.android.R;

public class NotificationSettingsRow$ViewHolder$NotificationSettingViewHolder$$ViewBinder<T extends NotificationSettingsRow.ViewHolder.NotificationSettingViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The message names both the field and the method because both depend on this one view being
    // present.
    view = finder.findRequiredView(source, R.id.notification_checkbox, "field 'checkBox' and method 'onCheckboxClicked'");
    target.checkBox = finder.castView(view, R.id.notification_checkbox, "field 'checkBox'");
    // target is final so this anonymous listener can call back into it after bind returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCheckboxClicked();
      }

    });
    view = finder.findRequiredView(source, R.id.notification_title, "field 'title'");
    target.title = finder.castView(view, R.id.notification_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.notification_description, "field 'description'");
    target.description = finder.castView(view, R.id.notification_description, "field 'description'");
  }

  @Override public void unbind(T target) {
    target.checkBox = null;
    target.title = null;
    target.description = null;
  }
}
