/*
 * A settings row with no data: it inflates the header layout and reports the view type it was
 * constructed with, and binding leaves the inflated view unchanged.
 */
package com.zenvelix.android.adapters.recyclerview.rows;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;

public class HeaderRow implements SettingsRow {
    private final int viewType;

    public HeaderRow(int viewType) {
        // The adapter chooses the header layout by this number, so it must equal the header case
        // there (0).
        this.viewType = viewType;
    }

    public static View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.row_settings_header, parent, false);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder) {
        // NOP
    }


    @Override
    public int getViewType() {
        return viewType;
    }



}
