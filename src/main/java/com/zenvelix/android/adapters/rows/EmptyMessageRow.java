/*
 * Shows a fixed string as a list row. The layout is inflated and its holder tagged on first use,
 * later calls reuse the holder from the tag, and each call writes the text given at construction.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;

public class EmptyMessageRow implements ListRow {
  private int viewType;
  private LayoutInflater inflater;
  private String text;

  public EmptyMessageRow(int viewType, LayoutInflater inflater, String text) {
    this.viewType = viewType;
    this.inflater = inflater;
    this.text = text;
  }

  @Override public View getView(View row, ViewGroup parent) {
    EmptyMessageRow$ViewHolder holder;
    if (row == null) {
      row = inflater.inflate(R.layout.partial_empty_text, parent, false);
      holder = new EmptyMessageRow$ViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (EmptyMessageRow$ViewHolder) row.getTag();
    }

    holder.textView.setText(text);

    return row;
  }

  @Override public int getViewType() {
    return viewType;
  }
}
