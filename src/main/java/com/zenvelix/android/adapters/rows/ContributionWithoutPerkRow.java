/*
 * Builds one list row for a contribution that has no perk. It inflates a profile contribution
 * layout and fills it with the campaign title, the campaign's last update date, the amount with
 * currency symbol and ISO code, the contribution date and the campaign image, then makes the whole
 * container open the campaign. getView reuses a recycled view by reading the ViewHolder stored in
 * its tag, so inflation and ButterKnife binding happen once per view while the data binding reruns
 * on every call.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Contribution;
import com.zenvelix.android.models.bus.LaunchActivityEvent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class ContributionWithoutPerkRow implements ListRow {
    private final int viewType;

    protected Contribution contribution;

    private LayoutInflater inflater;

    protected Context context;

    private Picasso imageLoader;

    public ContributionWithoutPerkRow(int viewType, Context context, Contribution contribution, Picasso imageLoader) {
        this.viewType = viewType;
        this.contribution = contribution;
        // The inflater comes from Archer.getInstance() rather than the passed context; the context
        // is kept for string lookups and for building the launch Intent.
        inflater = LayoutInflater.from(Archer.getInstance());
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public Contribution getContribution() {
        return contribution;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means nothing can be recycled, and the new holder is stored as the
        // tag so a later call with this view skips the view binding.
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutResource(), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The pattern comes from a string resource, and one formatter built per bind formats both
        // the campaign's update date and the contribution date.
        DateFormat dateFormat = new SimpleDateFormat(context.getString(R.string.month_day_year_date_format));

        holder.campaignTitle.setText(contribution.getCampaign().getTitle());

        String lastUpdated = dateFormat.format(contribution.getCampaign().getUpdatedAt());
        ViewUtils.setFormattedResourceText(holder.campaignLastUpdated, R.string.campaign_last_updated, lastUpdated);

        // The format string receives three arguments in this order: currency symbol, raw
        // contribution amount, ISO code.
        ViewUtils.setFormattedResourceText(holder.contributionAmount, R.string.perk_amount_profile,
                contribution.getCampaign().getCurrency().getSymbol(),
                contribution.getAmount(),
                contribution.getCampaign().getCurrency().getIsoCode());

        holder.contributionDate.setText(dateFormat.format(contribution.getCreatedAt()));
        imageLoader.load(contribution.getCampaign().getImageTypes().getBaseballCard())
                .fit()
                .centerCrop()
                .into(holder.campaignImage);

        // A new listener is attached on every bind so a recycled view opens this row's campaign,
        // not the one it last showed; the activity is started indirectly by posting the Intent on
        // the bus, and the tap is tracked with "Profile" as its source.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, CampaignActivity.class);
                i.putExtra("campaignId", contribution.getCampaign().getId());
                Archer.getInstance().getBus().post(new LaunchActivityEvent(i));

                AnalyticsTracker.trackCampaignTap("Profile", contribution.getCampaign());
            }
        });

        return convertView;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * Public and non-final so a subclass can point the row at another layout; the holder's
     * nullable fields let such a layout include the perk and delivery views.
     */
    public int getLayoutResource() {
        return R.layout.partial_profile_contribution_no_perk;
    }

    static class ViewHolder {
        @Bind(R.id.contribution_amount) TextView contributionAmount;
        @Bind(R.id.contribution_date) TextView contributionDate;
        @Bind(R.id.contribution_campaign_title) TextView campaignTitle;
        @Bind(R.id.campaign_last_updated) TextView campaignLastUpdated;

        @Bind(R.id.profile_contribution_container) View container;
        @Bind(R.id.profile_contribution_image) ImageView campaignImage;
        // Optional: not every layout bound to this holder contains these views.
        @Nullable @Bind(R.id.profile_contribution_estimated_delivery_date) TextView estimatedDeliveryDate;
        @Nullable @Bind(R.id.contribution_perk_description) TextView perkDescription;
        @Nullable @Bind(R.id.contribution_perk) TextView perkLabel;
        @Nullable @Bind(R.id.profile_contribution_estimated_delivery) TextView estimatedDeliveryLabel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
