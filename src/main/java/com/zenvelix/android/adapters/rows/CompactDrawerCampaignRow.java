/*
 * Renders a campaign as a compact drawer card. It reuses DrawerCampaignRow's view holder and
 * binding, but inflates a smaller layout and loads the campaign's medium image into the card.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.models.Campaign;

/**
 * A compact variant of {@link DrawerCampaignRow}.
 */
public class CompactDrawerCampaignRow extends DrawerCampaignRow {
    private Bus bus;

    public CompactDrawerCampaignRow(Campaign campaign, int viewType, Bus bus, Picasso imageLoader) {
        super(campaign, viewType, bus, imageLoader);
        this.bus = bus;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        DrawerCampaignRow.ViewHolder holder;
        // A null convertView means the list has no recycled view of this type. The compact layout
        // is therefore inflated, and its holder is stored as the view's tag for later reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_campaign_compact_drawer_card, parent, false);
            holder = new DrawerCampaignRow.ViewHolder(bus, convertView, CompactDrawerCampaignRow.class);
            convertView.setTag(holder);
        } else {
            holder = (DrawerCampaignRow.ViewHolder) convertView.getTag();
        }

        holder.setCampaign(campaign);
        bindHolder(holder);

        imageLoader.load(campaign.getImageTypes().getMedium())
            .fit()
            .centerCrop()
            .into(holder.getCardImage());

        return convertView;
    }
}
