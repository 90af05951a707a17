/*
 * Connects a ContributionRow$ViewHolder to a contribution layout. Binding looks up each id and
 * stores it in the matching field, casting it wherever the field is not a plain View. Unbinding
 * sets every field to null again. All ids are required except the card view, which is optional, so
 * the holder can bind a layout that lacks that card.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class ContributionRow$ViewHolder$$ViewBinder<T extends ContributionRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contribution_preview, "field 'contributionPreview'");
    target.contributionPreview = view;
    view = finder.findRequiredView(source, R.id.contribution_by, "field 'contributionBy'");
    target.contributionBy = finder.castView(view, R.id.contribution_by, "field 'contributionBy'");
    view = finder.findRequiredView(source, R.id.contribution_perk, "field 'contributionPerk'");
    target.contributionPerk = finder.castView(view, R.id.contribution_perk, "field 'contributionPerk'");
    view = finder.findRequiredView(source, R.id.contribution_date, "field 'contributionDate'");
    target.contributionDate = finder.castView(view, R.id.contribution_date, "field 'contributionDate'");
    view = finder.findRequiredView(source, R.id.contribution_avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.contribution_avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.contribution_amount, "field 'contributionAmount'");
    target.contributionAmount = finder.castView(view, R.id.contribution_amount, "field 'contributionAmount'");
    view = finder.findRequiredView(source, R.id.undisclosed_amount, "field 'undisclosedAmount'");
    target.undisclosedAmount = finder.castView(view, R.id.undisclosed_amount, "field 'undisclosedAmount'");
    view = finder.findRequiredView(source, R.id.undisclosed_name, "field 'undisclosedName'");
    target.undisclosedName = finder.castView(view, R.id.undisclosed_name, "field 'undisclosedName'");
    // Passing null as the description makes the lookup optional. If the id is missing the view is
    // null, and cardView ends up null instead of an error being raised.
    view = finder.findOptionalView(source, R.id.contribution_card_view, null);
    target.cardView = finder.castView(view, R.id.contribution_card_view, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.contribution_divider, "field 'divider'");
    // The divider is stored as a plain View, so no cast is made.
    target.divider = view;
  }

  /**
   * After unbinding, every field is null, including the optional card view.
   */
  @Override public void unbind(final T target) {
    target.contributionPreview = null;
    target.contributionBy = null;
    target.contributionPerk = null;
    target.contributionDate = null;
    target.avatar = null;
    target.contributionAmount = null;
    target.undisclosedAmount = null;
    target.undisclosedName = null;
    target.cardView = null;
    target.divider = null;
  }
}
