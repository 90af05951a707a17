/*
 * Holds the header row's background image and its container, and handles taps on the hero area by
 * opening FilterActivity. The tap handler packs the listing setup into one extras bundle: an event
 * name, the card layout that each list item uses, and a nested bundle of query parameters.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.FilterActivity;

class ForeverFundingHeaderRow$ViewHolder {
        @Bind(R.id.beyond_success)
        ImageView beyondSuccess;

        @Bind(R.id.beyond_success_container)
        FrameLayout beyondSuccessContainer;

        ForeverFundingHeaderRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Shows a list of campaigns in the forever funding section.
         */
        @OnClick(R.id.forever_funding_hero)
        public void onForeverFundingHeroClicked(View view) {
            Intent intent = new Intent(view.getContext(), FilterActivity.class);
            Bundle extras = new Bundle();

            // Query parameters travel as a nested Bundle under "params", and ongoing is stored as
            // the string "true", not as a boolean.
            Bundle params = new Bundle();
            params.putString("ongoing", "true");

            extras.putString("eventString", "beyondSuccess");
            extras.putInt("listViewItem", R.layout.partial_campaign_card);
            extras.putBundle("params", params);

            intent.putExtras(extras);

            // Starts the activity from the tapped view's own context, so the handler needs no
            // reference to the row or the adapter.
            view.getContext().startActivity(intent);
        }
    }
