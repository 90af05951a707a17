/*
 * Builds the view-all row's view and holder, handing the holder this row's bus and data.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;

/**
 * Post event with data object when view all is clicked on the UI.
 */
public class ViewAllRow implements Row {
    private Bus bus;
    private LayoutInflater inflater;
    private int viewType;
    /**
     * Posted as-is on click; its runtime type decides which bus subscribers receive it.
     */
    private Object data;

    public ViewAllRow(Bus bus, LayoutInflater inflater, int viewType, Object data) {
        this.bus = bus;
        this.inflater = inflater;
        this.viewType = viewType;
        this.data = data;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewAllRow$ViewHolder holder;
        // The holder keeps the bus it was given at creation, so a recycled holder keeps its
        // original bus.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_view_all, parent, false);
            holder = new ViewAllRow$ViewHolder(convertView, data, bus);
            convertView.setTag(holder);
        } else {
            holder = (ViewAllRow$ViewHolder) convertView.getTag();
        }
        // A recycled holder still carries the data of the row that last used it, so the data is
        // replaced on every call.
        holder.setData(data);
        return convertView;
    }
}
