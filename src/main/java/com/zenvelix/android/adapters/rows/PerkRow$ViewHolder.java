/*
 * Holds the text views of one perk card and exposes each one through a public getter. The fields
 * are package-private, so code outside this package, such as the helpers-package ViewUtils that
 * receives the holder, can reach them only through these getters.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

// ViewHolder class
    public class PerkRow$ViewHolder {
        @Bind(R.id.perk_title) TextView perkTitle;
        @Bind(R.id.perk_featured) TextView perkFeatured;
        @Bind(R.id.perk_amount) TextView perkAmount;
        @Bind(R.id.perk_description) TextView perkDescription;
        @Bind(R.id.get_perk) TextView perkButton;
        @Bind(R.id.estimated_delivery) TextView estimatedDelivery;
        @Bind(R.id.perks_claimed) TextView perksClaimed;
        @Bind(R.id.perk_carrot) TextView perkCarrot;

        /**
         * Binding happens once per inflated view; a recycled view reuses this holder and its
         * fields as they are.
         */
        public PerkRow$ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Each getter returns the bound view, or null once unbind has run.
         */
        public TextView getPerkTitle() {
            return perkTitle;
        }

        public TextView getPerkFeatured() {
            return perkFeatured;
        }

        public TextView getPerkAmount() {
            return perkAmount;
        }

        public TextView getPerkDescription() {
            return perkDescription;
        }

        public TextView getPerkButton() {
            return perkButton;
        }

        public TextView getEstimatedDelivery() {
            return estimatedDelivery;
        }

        public TextView getPerksClaimed() {
            return perksClaimed;
        }

        public TextView getPerkCarrot() {
            return perkCarrot;
        }
    }
