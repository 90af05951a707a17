/*
 * Keeps the context of the row that inflated the onboarding view. When its call-to-action is
 * tapped, it logs an analytics event if the context allows it, then opens category selection.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.CategorySelectionActivity;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;

class CategoryOnboardingRow$ViewHolder {
    private Context context;
    
    CategoryOnboardingRow$ViewHolder(View convertView, Context context) {
        this.context = context;
        // ButterKnife.bind sets up the click wiring for category_onboarding_cta through the
        // matching binder, so it has to run when the holder is built.
        ButterKnife.bind(this, convertView);
    }
    
    @OnClick(R.id.category_onboarding_cta)
    public void onClickDone() {
        // The analytics lookup needs a fragment manager, so it is skipped for any other context;
        // the activity below starts either way.
        if (this.context instanceof DrawerActivity) {
            Fragment fragment = ((DrawerActivity) this.context).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
            AnalyticsTracker.trackFragmentEvent(fragment, "Tap Empty State Favorite Category Prompt");
        }
        
        this.context.startActivity(new Intent(this.context, CategorySelectionActivity.class));
    }
}
