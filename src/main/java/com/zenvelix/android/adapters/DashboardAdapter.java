/*
 * Builds a fixed four-row dashboard for one campaign: a transparent section, the campaign header,
 * a contribution card and a comment card carrying a ShowCommentsEvent for that campaign. The
 * constructor injects the Picasso and Bus fields before building rows, since the cards receive
 * eventBus. setCampaign clears and rebuilds the same four rows for the new campaign and then
 * notifies the view.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.adapters.rows.CampaignDashboardHeader;
import com.zenvelix.android.adapters.rows.CommentCardRow;
import com.zenvelix.android.adapters.rows.ContributionDashboardCardRow;
import com.zenvelix.android.adapters.rows.DashboardTransparentSectionRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.bus.ShowCommentsEvent;

import java.util.ArrayList;
import java.util.List;

public class DashboardAdapter extends BaseAdapter {

  private Context context;
  private Campaign campaign;
  private List<Row> rows;

  Picasso eventBus;
  Bus dispatcher;

  public DashboardAdapter(Context context, Campaign campaign) {
    Archer.getInstance().getComponent().inject(this);

    this.context = context;
    this.campaign = campaign;
    this.rows = new ArrayList<Row>();
    buildRows();
  }

  private void buildRows() {
    rows.add(new DashboardTransparentSectionRow(
        3));
    rows.add(new CampaignDashboardHeader(
        campaign,
        context,
        0));
    rows.add(new ContributionDashboardCardRow(
        context,
        2,
        eventBus, campaign,
        new CampaignContainer(campaign)));
    rows.add(new CommentCardRow(
        context,
        1,
        eventBus,
        campaign,
        new ShowCommentsEvent(campaign)));
  }

  /**
   * Lists the view types 0 to 3 used by buildRows, so its length gives the view type count; the
   * static getViewTypeTotal exposes the same count without an adapter instance.
   */
  private static final int[] viewTypeOrder = new int[]{0, 2, 1, 3};

  public static int getViewTypeTotal() {
    return viewTypeOrder.length;
  }

  //=======================
  // Adapter Implementation
  //=======================

  public int getViewTypeCount() {
    return viewTypeOrder.length;
  }

  @Override public int getCount() {
    return rows.size();
  }

  @Override public Object getItem(int position) {
    return rows.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }
  @Override public int getItemViewType(int position) {
    return rows.get(position).getViewType();
  }
  @Override public View getView(int position, View convertView, ViewGroup parent) {
    return rows.get(position).getView(convertView, parent);
  }
  public Campaign getCampaign() { return this.campaign; }
  public void setCampaign(Campaign campaign) {
    this.campaign = campaign;
    // reload the rows with the new campaign
    rows.clear();
    buildRows();
    this.notifyDataSetChanged();
  }
}
