/*
 * Lists a campaign's perks with one PerkRow per perk, built once in the constructor in the given
 * order. The list never changes afterwards, and each row builds its own view, so getView simply
 * delegates.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenvelix.android.adapters.rows.PerkRow;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Perk;

import java.util.ArrayList;
import java.util.List;

public class PerkListAdapter extends BaseAdapter {

    private List<PerkRow> rows = new ArrayList<>();

    public PerkListAdapter(Context context, List<Perk> perks, Campaign campaign) {
        for (Perk p : perks) {
            // Every row uses view type 0, which matches the single view type BaseAdapter reports
            // by default.
            rows.add(new PerkRow(context, 0, p, campaign));
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    public PerkRow getRow(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rows.get(position).getView(convertView, parent);
    }
}
