/*
 * Binds the team member card's views from the root view passed in and exposes each one through a
 * public getter. Code outside this package, such as ViewUtils.bindTeamMemberRow, can then read
 * views whose fields are package-private.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class TeamMemberRow$ViewHolder {
        @Bind(R.id.team_member_avatar) ImageView teamMemberAvatar;
        @Bind(R.id.team_member_name) TextView teamMemberName;
        @Bind(R.id.team_member_email_icon) TextView teamMemberEmailIcon;
        @Bind(R.id.team_member_email_label) TextView teamMemberEmailLabel;
        @Bind(R.id.team_member_fb_icon) TextView teamMemberFbIcon;
        @Bind(R.id.team_member_fb_label) TextView teamMemberFbLabel;
        @Bind(R.id.campaign_owner) TextView campaignOwner;
        @Bind(R.id.team_member_card_view) CardView cardView;
        /**
         * Typed as a plain View because TeamMemberRow only changes its visibility.
         */
        @Bind(R.id.team_member_divider) View divider;

        /**
         * Binding happens once here; the holder is then stored in the view's tag and reused when
         * the view is rebound.
         */
        public TeamMemberRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public View getDivider() {
            return divider;
        }

        public CardView getCardView() {
            return cardView;
        }

        public ImageView getAvatar() {
            return teamMemberAvatar;
        }

        public TextView getName() {
            return teamMemberName;
        }

        public TextView getEmailIcon() {
            return teamMemberEmailIcon;
        }

        public TextView getEmailLabel() {
            return teamMemberEmailLabel;
        }

        public TextView getFbIcon() {
            return teamMemberFbIcon;
        }

        public TextView getFbLabel() {
            return teamMemberFbLabel;
        }

        public TextView getCampaignOwner() {
            return campaignOwner;
        }
}
