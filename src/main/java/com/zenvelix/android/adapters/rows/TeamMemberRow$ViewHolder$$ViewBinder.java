/*
 * Binds nine team member view fields under the source: avatar, name, the email and fb icons and
 * labels, the owner label, the card and the divider. unbind nulls all nine. Each lookup is
 * required, so a layout that lacks an id, or holds a view of the wrong type there, fails binding
 * with the quoted field description. No click listeners are attached here, unlike the other row
 * binders.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class TeamMemberRow$ViewHolder$$ViewBinder<T extends TeamMemberRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_member_avatar, "field 'teamMemberAvatar'");
    target.teamMemberAvatar = finder.castView(view, R.id.team_member_avatar, "field 'teamMemberAvatar'");
    view = finder.findRequiredView(source, R.id.team_member_name, "field 'teamMemberName'");
    target.teamMemberName = finder.castView(view, R.id.team_member_name, "field 'teamMemberName'");
    view = finder.findRequiredView(source, R.id.team_member_email_icon, "field 'teamMemberEmailIcon'");
    target.teamMemberEmailIcon = finder.castView(view, R.id.team_member_email_icon, "field 'teamMemberEmailIcon'");
    view = finder.findRequiredView(source, R.id.team_member_email_label, "field 'teamMemberEmailLabel'");
    target.teamMemberEmailLabel = finder.castView(view, R.id.team_member_email_label, "field 'teamMemberEmailLabel'");
    view = finder.findRequiredView(source, R.id.team_member_fb_icon, "field 'teamMemberFbIcon'");
    target.teamMemberFbIcon = finder.castView(view, R.id.team_member_fb_icon, "field 'teamMemberFbIcon'");
    view = finder.findRequiredView(source, R.id.team_member_fb_label, "field 'teamMemberFbLabel'");
    target.teamMemberFbLabel = finder.castView(view, R.id.team_member_fb_label, "field 'teamMemberFbLabel'");
    view = finder.findRequiredView(source, R.id.campaign_owner, "field 'campaignOwner'");
    target.campaignOwner = finder.castView(view, R.id.campaign_owner, "field 'campaignOwner'");
    view = finder.findRequiredView(source, R.id.team_member_card_view, "field 'cardView'");
    // castView casts to the target field's type, here CardView.
    target.cardView = finder.castView(view, R.id.team_member_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.team_member_divider, "field 'divider'");
    // The divider field is a plain View, so it is assigned without a cast.
    target.divider = view;
  }

  /**
   * Fields are nulled in the order they were bound; the views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.teamMemberAvatar = null;
    target.teamMemberName = null;
    target.teamMemberEmailIcon = null;
    target.teamMemberEmailLabel = null;
    target.teamMemberFbIcon = null;
    target.teamMemberFbLabel = null;
    target.campaignOwner = null;
    target.cardView = null;
    target.divider = null;
  }
}
