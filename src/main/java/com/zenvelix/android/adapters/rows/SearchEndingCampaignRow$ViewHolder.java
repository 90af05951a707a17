/*
 * Toggles the "searchFilter" preference when the indicator is tapped, updates the check drawable
 * to match, and then posts a SearchToggleEvent on the supplied bus.
 */
package com.zenvelix.android.adapters.rows;

import android.content.SharedPreferences;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.SearchToggleEvent;

class SearchEndingCampaignRow$ViewHolder {

        @Bind(R.id.search_indicator_check)
        View searchIndicatorCheck;

        private Bus eventBus;
        private SharedPreferences preferences;

        SearchEndingCampaignRow$ViewHolder(View view, Bus eventBus, SharedPreferences preferences){
            ButterKnife.bind(this, view);
            this.eventBus = eventBus;
            this.preferences = preferences;
        }

        @OnClick(R.id.search_indicator)
        public void onClickDone(View view) {
            // A missing key reads as true, the same default the row's getView uses. Example: the
            // first tap with no stored value flips true to false and shows the unchecked drawable.
            if (preferences.getBoolean("searchFilter", true)){
                searchIndicatorCheck.setBackgroundResource(R.drawable.input_check_unchecked);
                // commit() writes synchronously, so the new value is stored before eventBus.post runs
                // below.
                preferences.edit().putBoolean("searchFilter", false).commit();
            }
            else{
                searchIndicatorCheck.setBackgroundResource(R.drawable.input_check_checked);
                preferences.edit().putBoolean("searchFilter", true).commit();
            }
            // Sent on every tap, whichever way the flag changed. The event carries no value, so
            // subscribers have to read the preference.
            eventBus.post(new SearchToggleEvent());
        }
}
