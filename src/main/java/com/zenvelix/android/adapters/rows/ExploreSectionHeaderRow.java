/*
 * Renders a section header of the explore list with a label resource and an optional edit control.
 * The row is inflated once and its holder cached in the tag. Each call then sets the label and
 * either shows the check icon with a click listener that opens category selection, or hides both
 * and removes the listener. Both branches reset the icon and the listener because a recycled row
 * may come from a header with the other setting.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.CategorySelectionActivity;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;

public class ExploreSectionHeaderRow implements ListRow {
  Context context;
  private int viewType;
  private LayoutInflater inflater;
  private Resources resources;
  private int labelRes;
  private boolean showEditIcon;

  public ExploreSectionHeaderRow(Context context, int viewType, boolean showEditIcon,
      int labelRes) {
    this.context = context;
    this.viewType = viewType;
    this.labelRes = labelRes;
    this.showEditIcon = showEditIcon;
    this.inflater = LayoutInflater.from(context);
    this.resources = context.getResources();
  }

  @Override public View getView(View row, ViewGroup parent) {
    ExploreSectionHeaderRow$ViewHolder holder;
    if (row == null) {
      row = inflater.inflate(R.layout.row_explore_section_header, parent, false);
      holder = new ExploreSectionHeaderRow$ViewHolder(row);
      row.setTag(holder);
    } else {
      holder = (ExploreSectionHeaderRow$ViewHolder) row.getTag();
    }
    if (showEditIcon) {
      holder.icon.setVisibility(View.VISIBLE);
      holder.icon.setText(resources.getString(R.string.ic_check));

      holder.categorySelectionIcon.setVisibility(View.VISIBLE);
      // A new listener is set on each bind and replaces any earlier one.
      holder.categorySelectionIcon.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // Only a DrawerActivity context logs the tap, against the fragment in its main frame;
          // other contexts still open the selection screen.
          if (context instanceof DrawerActivity) {
            DrawerActivity da = (DrawerActivity) context;
            AnalyticsTracker.trackFragmentEvent(da.getSupportFragmentManager().findFragmentById(R.id.fragment_frame),
                "Tap Edit Followed Categories");
          }
          context.startActivity(new Intent(context, CategorySelectionActivity.class));
        }
      });
    } else {
      holder.icon.setVisibility(View.GONE);
      holder.categorySelectionIcon.setVisibility(View.GONE);
      holder.categorySelectionIcon.setOnClickListener(null);
    }
    holder.label.setText(resources.getString(labelRes));
    return row;
  }

  @Override public int getViewType() {
    return viewType;
  }
}
