/*
 * Renders the text row shown with a campaign's comments, reusing the shared empty-text layout and
 * caching its holder in the row tag.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.models.Campaign;

public class EmptyRow implements ListRow {
  private int viewType;
  private LayoutInflater inflater;
  private Campaign campaign;

  public EmptyRow(int viewType, LayoutInflater inflater, Campaign campaign) {
    this.viewType = viewType;
    this.inflater = inflater;
    this.campaign = campaign;
  }

  @Override public View getView(View row, ViewGroup parent) {
    EmptyRow$ViewHolder holder;
    if (row == null) {
      row = inflater.inflate(R.layout.partial_empty_text, parent, false);
      holder = new EmptyRow$ViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (EmptyRow$ViewHolder) row.getTag();
    }

    // The message depends on the comment count: zero or less picks the empty text, while a count
    // of 3, for example, picks the non-empty text. The count is read on every call, so a changed
    // campaign shows up on rebind.
    int stringResId = this.campaign.getCommentsCount() > 0
                      ? R.string.non_empty_comments
                      : R.string.empty_comments;

    holder.textView.setText(stringResId);
    return row;
  }

  @Override public int getViewType() {
    return viewType;
  }
}
