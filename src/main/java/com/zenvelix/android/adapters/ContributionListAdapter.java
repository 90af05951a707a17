/*
 * Backs a list of a user's contributions with a flat list of Row objects, each of which reports
 * its own view type and builds its own view. Batches are appended through addContributions, which
 * adds a profile header and a section header before the first batch. clearRows empties the list,
 * so the next batch starts with fresh headers. The image loader and bus are injected in the
 * constructor, before any row is created.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.rows.ContributionWithPerkRow;
import com.zenvelix.android.adapters.rows.ContributionWithoutPerkRow;
import com.zenvelix.android.adapters.rows.ProfileHeaderRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.adapters.rows.SectionHeaderRow;
import com.zenvelix.android.models.Contribution;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ContributionListAdapter extends BaseAdapter {

    private List<Row> rows;
    private Context context;
    Picasso imageLoader;
    Bus bus;

    public ContributionListAdapter(Context context) {
        Archer.getInstance().getComponent().inject(this);
        this.context = context;
        rows =  new ArrayList<>();
    }

    public List<Row> getRows() {
        return rows;
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Four view types are in use: 0 profile header, 1 contribution with perk, 2 section header
        // and 3 contribution without perk.
        return 4;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
    }

    public void clearRows() {
        rows.clear();
        notifyDataSetChanged();
    }

    public Row getRow(int position) {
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

    public void addContributions(Collection<Contribution> contributions, int total) {
        // Headers are added only when the list is empty, so the total shown comes from the first
        // call after construction or after clearRows.
        if (rows.size() == 0) {
            rows.add(new ProfileHeaderRow(0, imageLoader));
            rows.add(new SectionHeaderRow(context, 2, R.string.my_contributions_header, total));
        }

        for (Contribution c : contributions) {
            if (c.getPerk() == null)
                rows.add(new ContributionWithoutPerkRow(3, context, c, imageLoader));
            else
                rows.add(new ContributionWithPerkRow(1, context, c, imageLoader));
        }
        notifyDataSetChanged();
    }
}
