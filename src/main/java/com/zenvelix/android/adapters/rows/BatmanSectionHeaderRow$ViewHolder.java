/*
 * Caches the title TextView of a section header view, binding it once in the constructor so that
 * reused views skip the lookup.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class BatmanSectionHeaderRow$ViewHolder {
  @Bind(R.id.batman_section_text) TextView title;

  BatmanSectionHeaderRow$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
