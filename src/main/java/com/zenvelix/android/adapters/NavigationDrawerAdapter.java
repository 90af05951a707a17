/*
 * Drives the navigation drawer: a fixed block of five header rows (profile, home, explore, saved,
 * activity), followed by rows for the user's own campaigns. Once register is called it listens on
 * the bus. It turns item clicks into section events and marks the matching row as selected when
 * those events come back. updateCampaigns swaps in the campaign rows for a new Me, and activity
 * notifications refresh the count on the activity row. register and unregister come in pairs, so
 * the bus stops delivering to an adapter that is no longer in use.
 */
package com.zenvelix.android.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.otto.Subscribe;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.rows.ActivityItemRow;
import com.zenvelix.android.adapters.rows.CompactDrawerCampaignRow;
import com.zenvelix.android.adapters.rows.DrawerCampaignRow;
import com.zenvelix.android.adapters.rows.DrawerItemRow;
import com.zenvelix.android.adapters.rows.DrawerProfileRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.ActivitiesFragmentResumedEvent;
import com.zenvelix.android.models.bus.ActivityNotificationEvent;
import com.zenvelix.android.models.bus.ActivitySelectedEvent;
import com.zenvelix.android.models.bus.CampaignClickedEvent;
import com.zenvelix.android.models.bus.DrawerItemSelectedEvent;
import com.zenvelix.android.models.bus.ExploreSelectedEvent;
import com.zenvelix.android.models.bus.HomeSelectedEvent;
import com.zenvelix.android.models.bus.ProfileSelectedEvent;
import com.zenvelix.android.models.bus.SavedSelectedEvent;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerAdapter extends BaseAdapter {

    /**
     * Only the length is used; it gives the five view types, 0 to 4, that the rows here use.
     */
    private static final int[] viewTypes = new int[] {0, 1, 2, 3, 4};
    private List<Row> rows;
    /**
     * Number of fixed rows before any campaign rows; updateCampaigns truncates back to this size.
     */
    private int headerRowCount = 0;
    /**
     * Section index: 0 profile, 1 to 4 the item rows at those same positions, 5 a campaign
     * dashboard, which selects no header row.
     */
    private int selectedSection;
    private ActivityItemRow activityRow;
    Picasso imageLoader;
    Bus bus;


    public NavigationDrawerAdapter(int activityCount) {
        // Injection has to come first because the rows built below take imageLoader and bus.
        Archer.getInstance().getComponent().inject(this);
        rows = new ArrayList<>();
        rows.add(new DrawerProfileRow(0, imageLoader, bus));
        rows.add(new DrawerItemRow(1, bus, R.string.ic_home, R.string.menu_go_home, true));
        rows.add(new DrawerItemRow(1, bus, R.string.ic_discover, R.string.menu_explore));
        rows.add(new DrawerItemRow(1, bus, R.string.ic_follow, R.string.menu_saved));
        activityRow = new ActivityItemRow(4, bus, R.string.ic_bell, R.string.menu_activity, activityCount);
        rows.add(activityRow);
        headerRowCount = rows.size();
    }

    public ActivityItemRow getActivityRow() {
        return activityRow;
    }

    public void register() {
        bus.register(this);
    }

    public void unregister() {
        bus.unregister(this);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        return viewTypes.length;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return getRow(position);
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

    @Subscribe
    public void onDrawerItemSelected(DrawerItemSelectedEvent ev) {
        // Maps the tapped row's icon to a section event. While registered, this adapter receives
        // most of these events itself, so selection updates through that bus round trip.
        // ActivitySelectedEvent has no handler here; the activity row is selected on
        // ActivitiesFragmentResumedEvent instead.
        switch (ev.getIconStringId()) {
            case R.string.ic_bell:
                bus.post(new ActivitySelectedEvent());
                break;
            case R.string.ic_discover:
                bus.post(new ExploreSelectedEvent());
                break;
            case R.string.ic_follow:
                bus.post(new SavedSelectedEvent());
                break;
            case R.string.ic_home:
                bus.post(new HomeSelectedEvent());
                break;
        }
    }

    private void updateSelection() {
        // When the profile is selected, every item row of type 1 or 4 is cleared; the cast relies
        // on those rows being DrawerItemRow instances.
        if (selectedSection == 0) {
            ((DrawerProfileRow) rows.get(0)).setSelected(true);
            for (int i = 1; i < rows.size(); i++) {
                if (rows.get(i).getViewType() == 1 || rows.get(i).getViewType() == 4) {
                    ((DrawerItemRow) rows.get(i)).setSelected(false);
                }
            }
        } else {
            ((DrawerProfileRow) rows.get(0)).setSelected(false);
            // Only header rows 1 to 4 are checked, so campaign rows are never touched; with
            // section 5, all four end up unselected.
            for (int i = 1; i <= 4; i++) {
                int type = rows.get(i).getViewType();
                if (type == 1 || type == 4) {
                    ((DrawerItemRow) rows.get(i)).setSelected(i == selectedSection);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Subscribe
    public void onHomeSelected(HomeSelectedEvent ev) {
        selectedSection = 1;
        updateSelection();
    }

    @Subscribe
    public void onExploreSelected(ExploreSelectedEvent ev) {
        selectedSection = 2;
        updateSelection();
    }

    @Subscribe
    public void onSavedSelected(SavedSelectedEvent ev) {
        selectedSection = 3;
        updateSelection();
    }

    @Subscribe
    public void onProfileSelected(ProfileSelectedEvent ev) {
        selectedSection = 0;
        updateSelection();
    }

    @Subscribe
    public void onCampaignDashboardSelected(CampaignClickedEvent ev) {
        selectedSection = 5;
        updateSelection();
    }

    @Subscribe
    public void onActivitiesFragmentResumed(ActivitiesFragmentResumedEvent ev) {
        selectedSection = 4;
        updateSelection();
    }

    public void updateCampaigns(Me me) {
        // Drops the old campaign rows and keeps the header rows; a null Me or zero campaigns
        // leaves only the headers.
        rows = new ArrayList<>(rows.subList(0, headerRowCount));
        if (me != null) {
            rows = new ArrayList<>(rows.subList(0, headerRowCount));
            if (me.getCampaignsCount() > 0) {
                // A single campaign gets the full-size row of type 2; two or more each get a
                // compact row of type 3.
                if (me.getCampaignsCount() == 1) {
                    rows.add(new DrawerCampaignRow(me.getCampaigns().get(0), 2, bus, imageLoader));
                } else {
                    for (Campaign c : me.getCampaigns()) {
                        rows.add(new CompactDrawerCampaignRow(c, 3, bus, imageLoader));
                    }
                }

            }
        }
        notifyDataSetChanged();
    }

    @Subscribe
    public void onActivityNotification(ActivityNotificationEvent e) {
        if (activityRow != null) {
            activityRow.setActivityCount(e.getActivityCount());
            notifyDataSetChanged();
        }
    }
}
