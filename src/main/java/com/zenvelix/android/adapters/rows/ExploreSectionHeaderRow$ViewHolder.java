/*
 * Holds a section header row's icon text, label and category selection view, bound from the
 * inflated row in the constructor.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class ExploreSectionHeaderRow$ViewHolder {
  @Bind(R.id.explore_section_header_icon)
  TextView icon;

  @Bind(R.id.explore_section_header_label)
  TextView label;

  @Bind(R.id.category_selection_icon_row)
  View categorySelectionIcon;

  ExploreSectionHeaderRow$ViewHolder(View row) {
    ButterKnife.bind(this, row);
  }
}
