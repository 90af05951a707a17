/*
 * Caches the views of a campaign contributions card so that a recycled card can be refilled
 * without searching its layout, and ButterKnife fills every field in the constructor. Some views
 * are reached through getters, while others, including the four fixed contribution slots and the
 * empty-state view, are read as package-private fields by the row class.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class ContributionCardRow$ViewHolder {
        @Bind(R.id.contributions_container) LinearLayout contributionsContainer;

        /**
         * The row indexes these four slots by position in the campaign's list of latest
         * contributions.
         */
        @Bind(R.id.contribution0) LinearLayout contribution0;
        @Bind(R.id.contribution1) LinearLayout contribution1;
        @Bind(R.id.contribution2) LinearLayout contribution2;
        @Bind(R.id.contribution3) LinearLayout contribution3;

        @Bind(R.id.view_all) TextView viewAll;
        @Bind(R.id.section_header) TextView sectionHeader;
        @Bind(R.id.empty_text) View emptyText;

        public ContributionCardRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        public LinearLayout getContributionsContainer() {
            return contributionsContainer;
        }

        public TextView getViewAll() {
            return viewAll;
        }

        public TextView getSectionHeader() {
            return sectionHeader;
        }
    }
