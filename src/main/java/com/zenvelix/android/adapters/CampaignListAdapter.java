/*
 * Holds a growing list of campaign rows, possibly followed by a search-ending row or a category
 * onboarding row, and serves them to a list view. addCampaignRows appends only campaigns whose id
 * is not already present, numbering each new row after the current row count; the onboarding add
 * and remove methods inspect the last row's view type. Every method that changes rows calls
 * notifyDataSetChanged itself.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.adapters.rows.CampaignRow;
import com.zenvelix.android.adapters.rows.CategoryOnboardingRow;
import com.zenvelix.android.adapters.rows.SearchEndingCampaignRow;
import com.zenvelix.android.models.Campaign;

import java.util.ArrayList;
import java.util.List;

public class CampaignListAdapter extends BaseAdapter {

  private Context     context;

  /*
   * Mode handed on to every CampaignRow this adapter creates.
   */
  private int                                     rowMode;
  private List<com.zenvelix.android.adapters.rows.Row>           rows;

  Picasso eventBus;

  public CampaignListAdapter(Context context, int rowMode) {
    Archer.getInstance().getComponent().inject(this);
    this.rowMode = rowMode;
    this.context = context;
    this.rows = new ArrayList<com.zenvelix.android.adapters.rows.Row>();
  }

  @Override public int getCount() { return rows.size(); }
  @Override public Object getItem(int position) { return getRow(position); }
  public com.zenvelix.android.adapters.rows.Row getRow(int position) { return rows.get(position); };
  @Override public long getItemId(int position) { return position; }

  /**
   * Matches the three row view types this adapter creates: 0 for onboarding, 1 for campaigns, 2
   * for the search-ending row.
   */
  public int getViewTypeCount(){ return 3; }
  @Override public int getItemViewType(int position) {
    return rows.get(position).getViewType();
  }

  public void clearRows() {
    rows.clear();
    this.notifyDataSetChanged();
  }

  public void addCampaignRows(List<Campaign> campaigns) {
    int rowsCount = this.rows.size();

    // Each campaign is compared by id with every existing CampaignRow, using TextUtils.equals so
    // null ids compare without throwing; a campaign repeated in the same input list is also
    // skipped, since rows added earlier in this loop are scanned too.
    for (int i = 0; i < campaigns.size(); i++) {
      Campaign campaign = campaigns.get(i);
      boolean isAlreadyAdded = false;

      for (com.zenvelix.android.adapters.rows.Row row : this.rows) {
        if (row instanceof CampaignRow
            && TextUtils.equals(((CampaignRow) row).getCampaign().getId(), campaign.getId())) {
          isAlreadyAdded = true;
        }
      }

      if (!isAlreadyAdded) {
        rows.add(new CampaignRow(
            campaign,
            1,
            rowMode, ++rowsCount,
            context,
            eventBus));
      }
    }

    this.notifyDataSetChanged();
  }

  public void addSearchEndingRow() {
    rows.add(new SearchEndingCampaignRow(
            context, 2));
    this.notifyDataSetChanged();
  }

  /**
   * Repeated calls still leave at most one onboarding row at the end; an empty list gets one.
   */
  public void addCategoryOnboardingRow() {

    // On an empty list this is -1, but the isEmpty check short-circuits before get is reached.
    int lastRowIndex = rows.size() - 1;
    if (rows.isEmpty() || rows.get(lastRowIndex).getViewType() != 0) {
      rows.add(new CategoryOnboardingRow(
              context, 0));
    }

    this.notifyDataSetChanged();
  }

  public void removeCategoryOnboardingRow() {
    int lastRowIndex = rows.size() - 1;
    // Removes only a trailing onboarding row, so calling this without one changes nothing.
    if (!rows.isEmpty() && rows.get(lastRowIndex).getViewType() == 0) {
      rows.remove(lastRowIndex);
    }

    this.notifyDataSetChanged();
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return rows.get(position).getView(convertView, parent);
  }
}
