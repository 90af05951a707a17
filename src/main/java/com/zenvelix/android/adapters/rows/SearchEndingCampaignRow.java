/*
 * Builds the "include ended campaigns" toggle row. It gets eventBus from the application
 * component, reads the default shared preferences, and draws the check state from "searchFilter"
 * each time the row is bound. The holder it creates handles the click and writes the same key, so
 * getView and the holder must agree on both the key and its default.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

public class SearchEndingCampaignRow implements Row {
    private int viewType;
    private LayoutInflater inflater;
    // Set by the application component in the constructor.
    Bus eventBus;
    private SharedPreferences preferences;

    public SearchEndingCampaignRow(Context context, int viewType) {
        // inject runs first so that eventBus is already set when getView passes it to a new
        // holder.
        Archer.getInstance().getComponent().inject(this);
        this.viewType = viewType;
        inflater = LayoutInflater.from(context);
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        SearchEndingCampaignRow$ViewHolder viewHolder;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.row_include_ended_campaigns, parent, false);
            viewHolder = new SearchEndingCampaignRow$ViewHolder(convertView, eventBus, preferences);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchEndingCampaignRow$ViewHolder) convertView.getTag();
        }
        // Recomputed on every bind because a recycled view's drawable may show an earlier state; a
        // missing key means checked.
        if (preferences.getBoolean("searchFilter", true))
            viewHolder.searchIndicatorCheck.setBackgroundResource(R.drawable.input_check_checked);
        else
            viewHolder.searchIndicatorCheck.setBackgroundResource(R.drawable.input_check_unchecked);
        return convertView;
    }
}
