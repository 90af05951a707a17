/*
 * Builds the explore screen's global sort row. On first inflation it creates the holder, whose
 * binding installs the click handlers, and registers a pre-draw listener on the row's view tree
 * with the four labels.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvelix.android.R;

import java.util.ArrayList;
import java.util.List;

public class ExploreGlobalFiltersRow implements ListRow {

  private int viewType;
  private LayoutInflater inflater;
  private Context context;

  public ExploreGlobalFiltersRow(int viewType, Context context) {
    this.viewType = viewType;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  @Override public View getView(View row, ViewGroup parent) {
    // A recycled row is returned unchanged because its handlers and listener were set when it was
    // first inflated. The holder is not kept in the tag and is reachable only through those
    // listeners.
    if (row == null) {
      row = inflater.inflate(R.layout.row_explore_global, parent, false);
      ExploreGlobalFiltersRow$ViewHolder holder = new ExploreGlobalFiltersRow$ViewHolder(context, row);
      List<TextView> labels = new ArrayList<TextView>();
      labels.add(holder.trendingLabel);
      labels.add(holder.endingSoonLabel);
      labels.add(holder.newLabel);
      labels.add(holder.mostFundedLabel);
      row.getViewTreeObserver().addOnPreDrawListener(new HeightSyncListener(labels));
    }
    return row;
  }

  @Override public int getViewType() {
    return viewType;
  }
}
