/*
 * Each settings list row meets this contract: it reports the adapter view type that picks its
 * layout, and it fills a holder created for that type.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.support.v7.widget.RecyclerView;

public interface SettingsRow {
    int getViewType();

    void bindViewHolder(RecyclerView.ViewHolder viewHolder);

}
