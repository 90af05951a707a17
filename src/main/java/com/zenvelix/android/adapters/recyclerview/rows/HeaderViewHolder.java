/*
 * Wraps the header row's view without keeping any child views, since the header row binds nothing
 * into it.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
