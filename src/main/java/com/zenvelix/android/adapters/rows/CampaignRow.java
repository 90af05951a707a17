/*
 * Wraps one campaign as a list row that inflates a layout chosen by the caller and leaves all
 * filling to ViewUtils.bindCampaignRow. getView recycles views through the holder stored as tag,
 * and binds only while the activity can still be reached.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;

import java.lang.ref.WeakReference;

public class CampaignRow implements Row {
    private Campaign campaign;
    private int viewType;
    private int layoutId;
    private int imageWidth;
    /**
     * Held weakly so a row kept in an adapter does not stop the activity from being garbage
     * collected.
     */
    private WeakReference<AppCompatActivity> contextRef;
    private Picasso imageLoader;

    public CampaignRow(Campaign campaign, int viewType, int layoutId, int imageWidth, Context context, Picasso imageLoader) {
        this.campaign = campaign;
        this.viewType = viewType;
        this.layoutId = layoutId;
        this.imageWidth = imageWidth;
        this.imageLoader = imageLoader;
        // The context must be an AppCompatActivity; anything else throws ClassCastException here.
        this.contextRef = new WeakReference<AppCompatActivity>((AppCompatActivity) context);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        CampaignRow$ViewHolder holder;

        // The tag is the holder created at inflation, so a recycled view must carry a CampaignRow
        // holder or the cast fails.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new CampaignRow$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CampaignRow$ViewHolder) convertView.getTag();
        }

        final AppCompatActivity context = contextRef.get();

        // If the activity has been collected the view is returned unbound, and a recycled view
        // then keeps its previous content.
        if (context != null) {
            ViewUtils.bindCampaignRow(context, holder, campaign, layoutId, imageWidth, imageLoader);
        }

        return convertView;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    public Campaign getCampaign() {
        return campaign;
    }
}
