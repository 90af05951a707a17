/*
 * Row that fills fixed contribution slots with a campaign's latest contributions. getView inflates
 * or reuses the view with its holder, then walks the campaign's latest contribution list. For each
 * entry it makes the slot with the same index visible and fills that slot's avatar, amount and
 * truncated name through ViewUtils.bindContributionShortName. Finally it sets the container's
 * click listener from ClickListeners.createViewAllContributionsListener.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Contribution;

public class CampaignContributionsRow implements Row {

    private Campaign campaign;
    private Context context;
    private Picasso imageLoader;
    private LayoutInflater inflater;

    private int position;

    public CampaignContributionsRow(int position, Context context, Campaign campaign, Picasso imageLoader) {
        this.position = position;
        this.context = context;
        this.campaign = campaign;
        this.imageLoader = imageLoader;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(View view, ViewGroup parent) {
        CampaignContributionsRow$ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.partial_campaign_contributions, parent, false);
            holder = new CampaignContributionsRow$ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (CampaignContributionsRow$ViewHolder) view.getTag();
        }

        // List index i maps to array slot i. For example, the third latest contribution (i = 2)
        // goes into contribution2.
        LinearLayout[] contributions = {
                holder.contribution0,
                holder.contribution1,
                holder.contribution2,
                holder.contribution3
        };

        // Populate contributions
        for (int i = 0; i < campaign.getLatestContributions().size(); i++) {
            Contribution contribution = campaign.getLatestContributions().get(i);
            LinearLayout currentContribution = contributions[i];
            currentContribution.setVisibility(View.VISIBLE);

            // Each slot contains the same child ids, so the lookup is done inside the slot, not
            // the whole row, to get that slot's own views.
            ImageView contributionAvatar = (ImageView) ButterKnife.findById(currentContribution, R.id.contribution_avatar);
            TextView contributionAmount = (TextView) ButterKnife.findById(currentContribution, R.id.contribution_amount);
            TextView contributionByTruncated = (TextView) ButterKnife.findById(currentContribution, R.id.contribution_by_truncated);
            // The slot's three views are wrapped in a ContributionRow holder because that is the
            // type ViewUtils.bindContributionShortName accepts.
            ContributionRow$ViewHolder contribHolder = new ContributionRow$ViewHolder(contributionAvatar, contributionAmount, contributionByTruncated);

            ViewUtils.bindContributionShortName(context.getResources(), contribHolder, contribution, campaign, imageLoader);
        }

        // The listener is set on every getView call, replacing the one left from an earlier bind
        // of a reused view.
        holder.getContributionsContainer().setOnClickListener(ClickListeners.createViewAllContributionsListener(campaign, context));

        return view;
    }

    @Override
    public int getViewType() {
        return position;
    }
}
