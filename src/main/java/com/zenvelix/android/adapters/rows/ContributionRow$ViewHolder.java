/*
 * Caches the views of one contribution entry so that binders such as ViewUtils can fill them
 * through getters. One constructor binds every annotated field from an inflated view through
 * ButterKnife. The other wraps only an avatar, an amount and a truncated-name view, for the slots
 * of the compact contributions card.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class ContributionRow$ViewHolder {
        @Bind(R.id.contribution_preview) View contributionPreview;
        @Bind(R.id.contribution_by) TextView contributionBy;
        @Bind(R.id.contribution_perk) TextView contributionPerk;
        @Bind(R.id.contribution_date) TextView contributionDate;
        @Bind(R.id.contribution_avatar) ImageView avatar;
        @Bind(R.id.contribution_amount) TextView contributionAmount;

        @Bind(R.id.undisclosed_amount) TextView undisclosedAmount;
        @Bind(R.id.undisclosed_name) TextView undisclosedName;

        @Bind(R.id.contribution_card_view) CardView cardView;
        @Bind(R.id.contribution_divider) View divider;
        /**
         * This field is not annotated, so only the three-view constructor sets it. After
         * ButterKnife binding it stays null.
         */
        private TextView truncatedBy;

        public ContributionRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Every annotated field except avatar and contributionAmount stays null, so code using a
         * holder built this way must read only those two and getTruncatedBy.
         */
        public ContributionRow$ViewHolder(ImageView avatar, TextView contributionAmount, TextView truncatedBy) {
            this.truncatedBy = truncatedBy;
            this.avatar = avatar;
            this.contributionAmount = contributionAmount;
        }

        public CardView getCardView() {
            return cardView;
        }

        public View getDivider() {
            return divider;
        }

        public TextView getContributionBy() {
            return contributionBy;
        }

        public TextView getTruncatedBy() {
            return truncatedBy;
        }

        public TextView getContributionPerk() {
            return contributionPerk;
        }

        public TextView getContributionDate() {
            return contributionDate;
        }

        public ImageView getAvatar() {
            return avatar;
        }

        public TextView getContributionAmount() {
            return contributionAmount;
        }

        public TextView getUndisclosedAmount() {
            return undisclosedAmount;
        }

        public TextView getUndisclosedName() {
            return undisclosedName;
        }
    }
