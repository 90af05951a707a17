/*
 * Holds the text view of an empty-message row, which the constructor fills by binding against the
 * inflated row.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.widgets.IGGTextView;

class EmptyMessageRow$ViewHolder {
  @Bind(R.id.empty_text)
  IGGTextView textView;

  EmptyMessageRow$ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
