/*
 * Shows a view-all card whose click posts an OpenPerksPanelEvent on the bus passed to the
 * constructor. The view and holder are reused when the list recycles them.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.OpenPerksPanelEvent;

public final class ViewAllCardRow implements Row {
    private final int viewType;
    private final LayoutInflater inflater;
    /**
     * The click listener reads this field at click time, so a bus assigned after construction is
     * the one that receives the event.
     */
    Bus bus;

    public ViewAllCardRow(int viewType, Context context, Bus bus) {
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);
        this.bus = bus;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewAllCardRow$ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_view_all_card, parent, false);
            holder = new ViewAllCardRow$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewAllCardRow$ViewHolder) convertView.getTag();
        }

        // Override the click listener for the view all card.
        holder.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap posts a fresh event instance. A new listener replaces the holder's
                // previous one on every getView, recycled views included.
                bus.post(new OpenPerksPanelEvent());
            }
        });

        return convertView;
    }
}
