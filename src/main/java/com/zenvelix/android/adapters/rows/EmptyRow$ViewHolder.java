/*
 * Holds the text view of an empty-comments row, bound from the inflated row when constructed.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.widgets.IGGTextView;

class EmptyRow$ViewHolder {
  @Bind(R.id.empty_text)
  IGGTextView textView;

  EmptyRow$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
