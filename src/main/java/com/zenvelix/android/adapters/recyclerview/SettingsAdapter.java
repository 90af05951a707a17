/*
 * Drives a RecyclerView of settings rows. The constructor builds a fixed list of SettingsRow
 * objects, and each row reports its own view type. onCreateViewHolder inflates and wraps the
 * layout for that type, then onBindViewHolder hands the holder back to the row at that position to
 * fill. The type numbers given to the rows must match the cases in onCreateViewHolder.
 */
package com.zenvelix.android.adapters.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.adapters.recyclerview.rows.HeaderRow;
import com.zenvelix.android.adapters.recyclerview.rows.HeaderViewHolder;
import com.zenvelix.android.adapters.recyclerview.rows.NotificationSettingsRow;
import com.zenvelix.android.adapters.recyclerview.rows.SettingsRow;

import java.util.ArrayList;
import java.util.List;

public class SettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * List order is display order, and the adapter position indexes straight into this list.
     */
    private List<SettingsRow> items = new ArrayList<>();

    public SettingsAdapter() {

        items.add(new HeaderRow(0));

        NotificationSettingsRow row = new NotificationSettingsRow(1);
        items.add(row);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View v;

        // Type 0 gets the plain header holder and type 1 the notification holder; these are the
        // same numbers passed to HeaderRow and NotificationSettingsRow in the constructor.
        switch (viewType) {
            case 0:
                v = HeaderRow.createView(parent);
                holder = new HeaderViewHolder(v);
                break;
            case 1:
                v = NotificationSettingsRow.createView(parent);
                holder = new NotificationSettingsRow.ViewHolder(v);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The RecyclerView created this holder for this row's own view type, so the row's cast to
        // its holder class matches.
        SettingsRow row = items.get(position);
        row.bindViewHolder(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The row at this position picks the layout, e.g. position 0 returns 0 for the header.
        return items.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


}
