/*
 * Renders the contributions card on a campaign dashboard, inflating or reusing the card view and
 * setting a header with the contribution count. With no contributions, it shows the empty state
 * and relabels the link to share the campaign. Otherwise it binds each latest contribution into
 * one of the holder's prebuilt slot holders. Clicks go to a single
 * DashboardContributionsClickListener, built from this row, the campaign and the container passed
 * in.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignContainer;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Contribution;

import javax.inject.Inject;

public class ContributionDashboardCardRow implements ListRow {

    private Context context;
    private final int viewType;
    private Picasso loader;
    private Campaign campaign;
    private LayoutInflater inflater;
    private View.OnClickListener clickListener;

    @Inject
    Bus eventBus;

    public ContributionDashboardCardRow(
            Context context,
            int viewType,
            Picasso loader,
            Campaign campaign,
            CampaignContainer listener
    ) {
        // Fills the injected eventBus field from the application component.
        Archer.getInstance().getComponent().inject(this);

        this.context = context;
        this.viewType = viewType;
        this.loader = loader;
        this.campaign = campaign;

        this.inflater = LayoutInflater.from(context);

        this.clickListener = new DashboardContributionsClickListener(this, campaign, listener);
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        View v;
        ContributionDashboardCardRow$ViewHolder h;

        if (convertView == null) {
            v = inflater.inflate(R.layout.partial_campaign_dashboard_card_contribution, parent, false);
            h = new ContributionDashboardCardRow$ViewHolder(v);

            v.setTag(h);
        } else {
            v = convertView;
            h = (ContributionDashboardCardRow$ViewHolder) v.getTag();
        }

        h.getSectionHeader().setText(Html.fromHtml(
                context.getResources().getString(R.string.contributions_header,
                        campaign.getContributionsCount())));

        // The link gets the listener on every bind, so it still responds in the empty state, where
        // it is labelled to share the campaign.
        h.getViewAll().setOnClickListener(clickListener);

        // Both states set the link label and the visibilities on each bind, since a recycled view
        // may have shown the other state.
        if (campaign.getContributionsCount() == 0) {
            h.getViewAll().setText(R.string.share_your_campaign);
            h.emptyText.setVisibility(View.VISIBLE);
            h.contributionsContainer.setVisibility(View.GONE);

        } else {
            h.getViewAll().setText(R.string.view_all);
            h.emptyText.setVisibility(View.GONE);
            h.contributionsContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < campaign.getLatestContributions().size(); i++) {
                Contribution contribution = campaign.getLatestContributions().get(i);

                // Contribution i goes to slot holder i. For example, two latest contributions are
                // bound into slots 0 and 1.
                ContributionRow$ViewHolder contributionViewHolder = h.contributionRows.get(i);

                // The contribution is bound through the full row binder, then the parent of the
                // slot's preview view is made visible so that the slot appears.
                ViewUtils.bindContributionRow(parent.getResources(), contributionViewHolder, contribution, campaign, loader);
                ((ViewGroup) contributionViewHolder.contributionPreview.getParent()).setVisibility(View.VISIBLE);
            }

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
