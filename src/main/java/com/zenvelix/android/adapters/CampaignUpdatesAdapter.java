/*
 * Backs a BaseAdapter with one card row per campaign update for a single campaign and delegates
 * view creation to each row. Rows share the adapter's image loader, event bus, context and
 * campaign id, so a click on any card reports the same campaign.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.models.CampaignUpdate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public class CampaignUpdatesAdapter extends BaseAdapter {

    private Context context;
    private List<Row> rows;
    private String campaignId;
    @Inject Picasso imageLoader;
    @Inject Bus eventBus;

    /**
     * Creates a CampaignUpdateAdapter
     *
     * @param context used to grab a views context
     * @param updates initial campaign updates
     * @param campaignId id for campaign associated with updates
     */
    public CampaignUpdatesAdapter(Context context, List<CampaignUpdate> updates, String campaignId) {
        // Injection must run before the rows are built, because each row keeps the imageLoader and
        // eventBus references; rows built earlier would hold nulls.
        Archer.getInstance().getComponent().inject(this);

        this.context = context;
        rows = new ArrayList<>();
        this.campaignId = campaignId;

        for (CampaignUpdate update : updates) {
            rows.add(new CampaignUpdatesAdapter$CampaignUpdateCardRow(campaignId, update, imageLoader, eventBus, context));
        }
    }

    /**
     * Appends rows after the existing ones but does not call notifyDataSetChanged, so the
     * displayed list changes only once the adapter is notified.
     */
    public void addUpdates(Collection<CampaignUpdate> updates) {
        for (CampaignUpdate update : updates) {
            rows.add(new CampaignUpdatesAdapter$CampaignUpdateCardRow(campaignId, update, imageLoader, eventBus, context));
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    public Row getRow(int position) {
        return rows.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes if rows are inserted before it.
        return position;
    }

    /**
     * Resets all adapter rows.
     */
    public void clear() {
        rows.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rows.get(position).getView(convertView, parent);
    }
}
