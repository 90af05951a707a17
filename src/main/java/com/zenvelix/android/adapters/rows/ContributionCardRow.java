/*
 * Renders a campaign's contributions card in a list, inflating the card layout or reusing a
 * recycled one whose holder is kept in the view tag. It sets a header that carries the
 * contribution count. It then shows either the empty-state view or the latest contributions, one
 * per fixed slot. Each shown contribution is bound by ViewUtils through a small
 * ContributionRow$ViewHolder built from that slot's avatar, amount and truncated-name views.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.text.Html;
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

public class ContributionCardRow implements ListRow {

    private Context context;
    private final int viewType;
    private Picasso loader;
    private Campaign campaign;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    public ContributionCardRow(
            Context context,
            int viewType,
            Picasso loader,
            Campaign campaign
    ) {
        // The listener depends only on the campaign and the context, so one instance is built here
        // and shared by every bind of this row.
        this.clickListener = ClickListeners.createViewAllContributionsListener(campaign, context);
        this.context = context;
        this.viewType = viewType;
        this.loader = loader;
        this.campaign = campaign;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v;
        ContributionCardRow$ViewHolder h;

        if (convertView == null) {
            v = inflater.inflate(R.layout.partial_campaign_card_contribution, parent, false);
            h = new ContributionCardRow$ViewHolder(v);

            v.setTag(h);
        } else {
            v = convertView;
            h = (ContributionCardRow$ViewHolder) v.getTag();
        }

        // The count is formatted into the string resource and the result is parsed as HTML, so the
        // resource can style parts of the header. With zero contributions the header still shows,
        // carrying 0.
        h.getSectionHeader().setText(Html.fromHtml(
                context.getResources().getString(R.string.contributions_header,
                        campaign.getContributionsCount())));

        // Visibility is set both ways on each bind because a recycled view may have been showing
        // the other state.
        if (campaign.getContributionsCount() == 0) {
            h.emptyText.setVisibility(View.VISIBLE);
            h.contributionsContainer.setVisibility(View.GONE);

        } else {
            LinearLayout[] contributionLayouts = {
                    h.contribution0,
                    h.contribution1,
                    h.contribution2,
                    h.contribution3,
            };
            h.emptyText.setVisibility(View.GONE);
            h.contributionsContainer.setVisibility(View.VISIBLE);

            // The list of latest contributions is read again on each pass. Slot i takes
            // contribution i, so with three entries slots 0, 1 and 2 are made visible and bound.
            for (int i = 0; i < campaign.getLatestContributions().size(); i++) {
                Contribution contribution = campaign.getLatestContributions().get(i);

                View row = contributionLayouts[i];
                row.setVisibility(View.VISIBLE);

                ImageView avatar = (ImageView) ButterKnife.findById(row, R.id.contribution_avatar);
                TextView amount = (TextView) ButterKnife.findById(row, R.id.contribution_amount);
                TextView by = (TextView) ButterKnife.findById(row, R.id.contribution_by_truncated);
                // The short-name binder takes a ContributionRow$ViewHolder, so one is assembled
                // from just these three views, and its other fields stay null.
                ContributionRow$ViewHolder ch = new ContributionRow$ViewHolder(avatar, amount, by);
                ViewUtils.bindContributionShortName(context.getResources(), ch, contribution, campaign, loader);
            }

            // The view-all link, the header and the container get the click listener only when
            // there is at least one contribution.
            h.getViewAll().setOnClickListener(clickListener);
            h.getSectionHeader().setOnClickListener(clickListener);
            h.getContributionsContainer().setOnClickListener(clickListener);
        }

        return v;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
