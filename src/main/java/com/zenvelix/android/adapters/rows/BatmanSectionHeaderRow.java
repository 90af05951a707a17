/*
 * List row that shows a fixed section title. getView inflates partial_batman_section only when no
 * view is given, keeps the holder in the view's tag, and on reuse only resets the title text.
 * getViewType returns the position given at construction.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;

public class BatmanSectionHeaderRow implements Row {

    private int position;
    private String title;
    private LayoutInflater inflater;

    public BatmanSectionHeaderRow(Context context, int position, String value) {
        this.position = position;
        this.title = value;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(View view, ViewGroup parent) {
        BatmanSectionHeaderRow$ViewHolder holder;
        if (view == null) {
            // attachToRoot is false, so the inflated view is not added to parent here; parent only
            // supplies the layout parameters.
            view = inflater.inflate(R.layout.partial_batman_section, parent, false);
            holder = new BatmanSectionHeaderRow$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BatmanSectionHeaderRow$ViewHolder) view.getTag();
        }

        holder.title.setText(title);

        return view;
    }

    @Override
    public int getViewType() {
        return position;
    }
}
