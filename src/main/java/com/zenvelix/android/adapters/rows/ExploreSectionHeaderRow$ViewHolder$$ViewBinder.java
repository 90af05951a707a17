/*
 * Binds the section header's icon, label and category selection view into its holder. The
 * selection view is stored as a plain View, so it needs no cast, and unbind clears all three
 * fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class ExploreSectionHeaderRow$ViewHolder$$ViewBinder<T extends ExploreSectionHeaderRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.explore_section_header_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.explore_section_header_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.explore_section_header_label, "field 'label'");
    target.label = finder.castView(view, R.id.explore_section_header_label, "field 'label'");
    // This view is kept as a field so the row can change its visibility and click listener on each
    // bind.
    view = finder.findRequiredView(source, R.id.category_selection_icon_row, "field 'categorySelectionIcon'");
    target.categorySelectionIcon = view;
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.label = null;
    target.categorySelectionIcon = null;
  }
}
