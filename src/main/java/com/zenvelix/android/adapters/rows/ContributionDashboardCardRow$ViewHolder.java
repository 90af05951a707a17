/*
 * Caches the views of the dashboard contributions card. ButterKnife fills the container, view-all
 * link, header and empty-state fields. The constructor then wraps each of the four contribution
 * slot views in its own full ContributionRow$ViewHolder. The row class reads contributionRows by
 * index, so their order in the list follows the layout ids 0 to 3.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

import java.util.ArrayList;
import java.util.List;

public class ContributionDashboardCardRow$ViewHolder {
        @Bind(R.id.contributions_container) LinearLayout contributionsContainer;

        @Bind(R.id.view_all) TextView viewAll;
        @Bind(R.id.section_header) TextView sectionHeader;
        @Bind(R.id.empty_text) View emptyText;

        /**
         * Holds one holder per slot. The list is built once per inflated view and is reused
         * whenever that view is recycled.
         */
        List<ContributionRow$ViewHolder> contributionRows;

        public ContributionDashboardCardRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // The slot holders are created after ButterKnife binding, and each one binds its own
            // fields from its slot view.
            contributionRows = new ArrayList<ContributionRow$ViewHolder>();

            contributionRows.add(new ContributionRow$ViewHolder(ButterKnife.findById(view, R.id.contribution0)));
            contributionRows.add(new ContributionRow$ViewHolder(ButterKnife.findById(view, R.id.contribution1)));
            contributionRows.add(new ContributionRow$ViewHolder(ButterKnife.findById(view, R.id.contribution2)));
            contributionRows.add(new ContributionRow$ViewHolder(ButterKnife.findById(view, R.id.contribution3)));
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
