/*
 * Binds a ContributionDashboardCardRow$ViewHolder. Each of four ids is looked up as a required
 * view and stored in its field, cast to the field's type except for the empty-state view, which
 * stays a plain View. Unbinding sets the same four fields to null. The contribution slots are not
 * bound here, because the holder's constructor looks them up itself.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class ContributionDashboardCardRow$ViewHolder$$ViewBinder<T extends ContributionDashboardCardRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contributions_container, "field 'contributionsContainer'");
    target.contributionsContainer = finder.castView(view, R.id.contributions_container, "field 'contributionsContainer'");
    view = finder.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewAll = finder.castView(view, R.id.view_all, "field 'viewAll'");
    view = finder.findRequiredView(source, R.id.section_header, "field 'sectionHeader'");
    target.sectionHeader = finder.castView(view, R.id.section_header, "field 'sectionHeader'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = view;
  }

  @Override public void unbind(final T target) {
    target.contributionsContainer = null;
    target.viewAll = null;
    target.sectionHeader = null;
    target.emptyText = null;
  }
}
