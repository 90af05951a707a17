/*
 * Renders the forever-funding header. getView inflates or recycles the row, loads the background
 * image into it, and on API 21 and above attaches a touch listener to the image's container.
 * Picasso is injected from the application component rather than passed in.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

public class ForeverFundingHeaderRow implements Row {
    private int viewType;
    private LayoutInflater inflater;

    @Inject
    Picasso imageLoader;

    public ForeverFundingHeaderRow(int viewType, Context context) {
        // Injection runs first, so imageLoader is set before getView can use it.
        Archer.getInstance().getComponent().inject(this);
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final View convertView, final ViewGroup parent) {
        final ForeverFundingHeaderRow$ViewHolder holder;
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_explore_forever_funding, parent, false);
            holder = new ForeverFundingHeaderRow$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // The tag cast assumes convertView was inflated by the branch above for this row type.
            holder = (ForeverFundingHeaderRow$ViewHolder) view.getTag();
        }

        // fit() waits until the image view has been measured and resizes the image to its bounds.
        // The load runs on every bind, including for recycled views.
        imageLoader.load(R.drawable.beyond_success_bg).fit().centerCrop().into(holder.beyondSuccess);

        // The listener is attached only on Lollipop (API 21) and above, where drawables support
        // hotspots. Each call replaces the previous touch listener, because a view holds only one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            holder.beyondSuccessContainer.setOnTouchListener(new BeyondSuccessHotspotTouchListener(this));
        }

        return view;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

}
