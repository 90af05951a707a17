/*
 * Looks up the four notification group containers in the settings layout and assigns them to
 * NotificationSettingsRow.ViewHolder as LinearLayouts; unbind nulls the same four fields. Each id
 * is required, so a layout missing one fails during bind. That happens before the ViewHolder
 * constructor builds its per-setting holders from these containers.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class NotificationSettingsRow$ViewHolder$$ViewBinder<T extends NotificationSettingsRow.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notification_update, "field 'notificationUpdate'");
    target.notificationUpdate = finder.castView(view, R.id.notification_update, "field 'notificationUpdate'");
    view = finder.findRequiredView(source, R.id.notification_campaign_ending, "field 'notificationCampaignEnding'");
    target.notificationCampaignEnding = finder.castView(view, R.id.notification_campaign_ending, "field 'notificationCampaignEnding'");
    view = finder.findRequiredView(source, R.id.notification_comments, "field 'notificationComments'");
    target.notificationComments = finder.castView(view, R.id.notification_comments, "field 'notificationComments'");
    view = finder.findRequiredView(source, R.id.notification_contributions, "field 'notificationContributions'");
    target.notificationContributions = finder.castView(view, R.id.notification_contributions, "field 'notificationContributions'");
  }

  @Override public void unbind(T target) {
    target.notificationUpdate = null;
    target.notificationCampaignEnding = null;
    target.notificationComments = null;
    target.notificationContributions = null;
  }
}
