/*
 * Shows campaign updates in a RecyclerView, one ActivityUpdateRow each, and exposes them as a
 * plain list through ItemList. Item count, binding and getItems all read the one row list, and
 * each change to it is followed by notifyDataSetChanged.
 */
package com.zenvelix.android.adapters;

import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.adapters.recyclerview.rows.ActivityUpdateRow;
import com.zenvelix.android.adapters.recyclerview.rows.ActivityUpdateRow.ViewHolder;
import com.zenvelix.android.interfaces.ItemList;
import com.zenvelix.android.models.CampaignUpdate;

import java.util.ArrayList;
import java.util.List;

public class ActivityUpdatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemList {

    private List<ActivityUpdateRow> rows = new ArrayList<>();

    @Override
    public List getItems() {
        // Builds a new list on each call, holding each row's update in display order; with no rows
        // it is empty.
        List updates = new ArrayList();
        for (ActivityUpdateRow row : rows) {
            updates.add(row.getCampaignUpdate());
        }

        return updates;
    }

    @Override
    public void setItems(List<? extends Parcelable> items) {
        // Null input leaves the rows and the display untouched. Items are appended after existing
        // rows, and each must be a CampaignUpdate or the cast throws.
        if (items != null) {
            for (Parcelable item : items) {
                rows.add(new ActivityUpdateRow(0, (CampaignUpdate) item));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one view and holder type.
        View view = ActivityUpdateRow.createView(parent);
        return new ActivityUpdateRow.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        rows.get(position).bindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }
}
