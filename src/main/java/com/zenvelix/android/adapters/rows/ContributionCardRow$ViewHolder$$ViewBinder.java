/*
 * Wires a ContributionCardRow$ViewHolder to its layout. During binding, each id is looked up as a
 * required view and stored in the field of the same name. The container, the four contribution
 * slots, the view-all link and the header are cast to their declared widget types, while the
 * empty-state view is stored without a cast. Unbinding sets every one of those fields back to
 * null.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class ContributionCardRow$ViewHolder$$ViewBinder<T extends ContributionCardRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error that is raised when the id is absent
    // from the inflated layout.
    view = finder.findRequiredView(source, R.id.contributions_container, "field 'contributionsContainer'");
    target.contributionsContainer = finder.castView(view, R.id.contributions_container, "field 'contributionsContainer'");
    view = finder.findRequiredView(source, R.id.contribution0, "field 'contribution0'");
    target.contribution0 = finder.castView(view, R.id.contribution0, "field 'contribution0'");
    view = finder.findRequiredView(source, R.id.contribution1, "field 'contribution1'");
    target.contribution1 = finder.castView(view, R.id.contribution1, "field 'contribution1'");
    view = finder.findRequiredView(source, R.id.contribution2, "field 'contribution2'");
    target.contribution2 = finder.castView(view, R.id.contribution2, "field 'contribution2'");
    view = finder.findRequiredView(source, R.id.contribution3, "field 'contribution3'");
    target.contribution3 = finder.castView(view, R.id.contribution3, "field 'contribution3'");
    view = finder.findRequiredView(source, R.id.view_all, "field 'viewAll'");
    target.viewAll = finder.castView(view, R.id.view_all, "field 'viewAll'");
    view = finder.findRequiredView(source, R.id.section_header, "field 'sectionHeader'");
    target.sectionHeader = finder.castView(view, R.id.section_header, "field 'sectionHeader'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    // emptyText is declared as a plain View, so no cast is made.
    target.emptyText = view;
  }

  /**
   * Clears each field bound above so the holder keeps no reference to the old view hierarchy.
   */
  @Override public void unbind(final T target) {
    target.contributionsContainer = null;
    target.contribution0 = null;
    target.contribution1 = null;
    target.contribution2 = null;
    target.contribution3 = null;
    target.viewAll = null;
    target.sectionHeader = null;
    target.emptyText = null;
  }
}
