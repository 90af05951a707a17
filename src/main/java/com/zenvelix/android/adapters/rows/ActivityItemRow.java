/*
 * Drawer row that adds a numeric activity badge to the shared drawer row. getView takes the view
 * from the parent getView, reads its tag as the activity holder and shows the stored count.
 * setActivityCount changes only the field, so a new count appears on the next getView call.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;

public class ActivityItemRow extends DrawerItemRow {

    private int activityCount;

    public ActivityItemRow(int id, Bus eventBus, int sectionId, int iconId, int activityCount) {
        super(id, eventBus, sectionId, iconId);
        this.activityCount = activityCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int count) {
        this.activityCount = count;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.row_activity_item;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        convertView = super.getView(convertView, parent);

        // The cast requires the view's tag to be an ActivityItemRow$ActivityViewHolder, such as
        // the one createViewHolder below returns.
        ActivityItemRow$ActivityViewHolder holder = (ActivityItemRow$ActivityViewHolder) convertView.getTag();

        // Hide the activity count when it is 0
        if (activityCount == 0) {
            holder.activityCount.setVisibility(View.GONE);
        } else {
            holder.activityCount.setVisibility(View.VISIBLE);
        }

        // The text is set after the visibility choice. A count of 5 shows "5", while a count of 0
        // still sets "0" but the view stays gone.
        holder.activityCount.setText(String.valueOf(activityCount));

        return convertView;
    }

    @Override
    protected DrawerItemRow.ViewHolder createViewHolder(View view, Bus eventBus, int sectionId) {
        // The sectionId argument is passed through as the holder's view type.
        return new ActivityItemRow$ActivityViewHolder(view, eventBus, sectionId);
    }
}
