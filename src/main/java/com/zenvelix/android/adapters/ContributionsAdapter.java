/*
 * Accumulates contribution rows for one campaign across repeated addContributions calls and serves
 * them to a list view. Only the very first row ever added is highlighted, and the last row of a
 * batch is flagged as last once the total row count reaches the expected count passed in.
 */
package com.zenvelix.android.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.adapters.rows.ContributionRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Contribution;

import java.util.ArrayList;
import java.util.List;

public class ContributionsAdapter extends BaseAdapter {

  Picasso eventBus;

  private List<Row> rows;
  private Campaign campaign;

  public ContributionsAdapter(Campaign campaign) {
    this.campaign = campaign;
    this.rows = new ArrayList<Row>();

    Archer.getInstance().getComponent().inject(this);
  }

  public List<Row> getRows() { return rows; }
  @Override public Object getItem(int position) { return getRow(position); }

  public void addContributions(List<Contribution> contributions, int count) {
    // An empty batch adds and flags nothing, but the view is still notified.
    if (contributions.size() > 0) {
      ContributionRow contributionRow = null;

      for (Contribution contribution : contributions) {
        contributionRow = new ContributionRow(
                0,
                campaign,
                contribution,
            eventBus);

        if (rows.size() == 0) contributionRow.setHighlighted(true);
        rows.add(contributionRow);
      }

      // With count 25 and batches of 10, the flag lands on the 25th row during the third call;
      // contributionRow is set here because the batch was not empty.
      if (rows.size() >= count) {
        contributionRow.setLastItem(true);
      }
    }
    notifyDataSetChanged();
  }

  public int getCount() { return rows.size(); }
  public Row getRow(int position) { return rows.get(position); }
  public long getItemId(int position) { return position; }
  public int getViewTypeCount() { return 1; }

  @Override public int getItemViewType(int position) {
    return rows.get(position).getViewType();
  }

  public void clearRows() {
    rows.clear();
    this.notifyDataSetChanged();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return rows.get(position).getView(convertView, parent);
  }

}
