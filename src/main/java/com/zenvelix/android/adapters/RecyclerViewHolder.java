/*
 * Plain RecyclerView holder that only keeps the item view passed in.
 */
package com.zenvelix.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
  public RecyclerViewHolder(View itemView) {
    super(itemView);
  }
}
