/*
 * Binds the contributions container and the four contribution slot layouts of the contributions
 * row into its holder, each by its own id, and clears all five fields on unbind. findRequiredView
 * fails if any of the five ids is missing from the view being bound, so the inflated row layout
 * must contain them all.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class CampaignContributionsRow$ViewHolder$$ViewBinder<T extends CampaignContributionsRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contributions_container, "field 'contributionsContainer'");
    target.contributionsContainer = finder.castView(view, R.id.contributions_container, "field 'contributionsContainer'");
    // The four slots are bound in index order, matching the array order the row later builds from
    // them.
    view = finder.findRequiredView(source, R.id.contribution0, "field 'contribution0'");
    target.contribution0 = finder.castView(view, R.id.contribution0, "field 'contribution0'");
    view = finder.findRequiredView(source, R.id.contribution1, "field 'contribution1'");
    target.contribution1 = finder.castView(view, R.id.contribution1, "field 'contribution1'");
    view = finder.findRequiredView(source, R.id.contribution2, "field 'contribution2'");
    target.contribution2 = finder.castView(view, R.id.contribution2, "field 'contribution2'");
    view = finder.findRequiredView(source, R.id.contribution3, "field 'contribution3'");
    target.contribution3 = finder.castView(view, R.id.contribution3, "field 'contribution3'");
  }

  @Override public void unbind(T target) {
    target.contributionsContainer = null;
    target.contribution0 = null;
    target.contribution1 = null;
    target.contribution2 = null;
    target.contribution3 = null;
  }
}
