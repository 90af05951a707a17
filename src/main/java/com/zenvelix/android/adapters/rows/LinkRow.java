/*
 * Renders a single clickable text row. getView inflates or recycles the view, sets the title,
 * paints the label's parent white and shows the bottom border. The inflater and the bus come from
 * the caller, and the bus reaches a holder only when a new view is inflated.
 */
package com.zenvelix.android.adapters.rows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

public class LinkRow implements Row {
    private int viewType;
    private String title;
    private LayoutInflater inflater;
    private Bus bus;

    public LinkRow(int viewType, String title, LayoutInflater inflater, Bus bus) {
        this.viewType = viewType;
        this.title = title;
        this.inflater = inflater;
        this.bus = bus;
    }

    @Override
    public View getView(final View convertView, final ViewGroup parent) {
        LinkRow$ViewHolder holder;
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.partial_view_all, parent, false);
            holder = new LinkRow$ViewHolder(view, bus);
            view.setTag(holder);
        } else {
            view = convertView;
            // The tag cast assumes convertView was inflated by the branch above for this row type.
            holder = (LinkRow$ViewHolder) view.getTag();
        }

        holder.viewAll.setText(title);
        // Assumes the label's direct parent is a ViewGroup. The background and the border are set
        // on every bind, so values left on a recycled view are overwritten.
        ViewGroup viewAllContainer = (ViewGroup) holder.viewAll.getParent();
        viewAllContainer.setBackgroundColor(Archer.getInstance().getResources().getColor(R.color.white));
        holder.bottomBorder.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
