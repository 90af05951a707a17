/*
 * Row that shows a campaign's dashboard summary in one of two forms. When the view is first
 * created, campaign.isForeverFundingActive() decides whether the forever-funding stub or the
 * standard stub is inflated and wrapped in the matching dynamic holder. Each getView call checks
 * the same flag again and fills the matching header. The standard form shows percent funded,
 * contribution count and time left. The forever-funding form shows the forever total, the campaign
 * total, and percent funded with the end date.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;

public class CampaignDashboardHeader implements Row {

    private int position;
    private Campaign campaign;
    private Resources resources;
    private NumberFormat numberFormat;
    private Context context;
    private LayoutInflater inflater;

    public CampaignDashboardHeader(Campaign campaign, Context context, int position) {
        this.context = context;
        this.campaign = campaign;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.position = position;
        // NumberFormat.getInstance uses the default locale, so 12345 may appear as "12,345" or
        // "12.345" depending on device settings.
        this.numberFormat = NumberFormat.getInstance();
    }

    @Override
    public View getView(View view, ViewGroup parent) {
        CampaignDashboardHeader$ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.row_campaign_dashboard_header, parent, false);
            holder = new CampaignDashboardHeader$ViewHolder(view, context, campaign);

            // ViewStub.inflate replaces the stub in the hierarchy and returns the new view, so a
            // stub can be inflated only once. Doing it inside the view == null branch keeps reused
            // views from inflating again.
            if (campaign.isForeverFundingActive()) {
                holder.dynamicForeverFundingHeader = new CampaignDashboardHeader$ViewHolder$DynamicForeverFundingDashboardHeader(holder.foreverFundingDashboardHeader.inflate());
            } else {
                holder.dynamicDashboardHeader = new CampaignDashboardHeader$ViewHolder$DynamicDashboardHeader(holder.dashboardHeader.inflate());
            }

            view.setTag(holder);
        } else {
            holder = (CampaignDashboardHeader$ViewHolder) view.getTag();
        }

        // The form is chosen from the flag again on every bind. Binding relies on the holder
        // having inflated the header for that same form.
        if (campaign.isForeverFundingActive()) {
            bindForeverFundingHeader(holder);
        } else {
            bindCampaignHeader(holder);
        }

        return view;
    }

    @Override
    public int getViewType() {
        return position;
    }

    /**
     * Fills the standard header through dynamicDashboardHeader, which is set only when the holder
     * was created with forever funding off. The time-left number and its unit label come from two
     * separate CampaignHelper calls on the same campaign.
     */
    private void bindCampaignHeader(CampaignDashboardHeader$ViewHolder holder) {
        // Percent funded
        ViewUtils.setFormattedResourceText(holder.dynamicDashboardHeader.fundedPercent, R.string.dashboard_percent_funded, numberFormat.format(campaign.getPercentFunded()));

        // Contributions #
        holder.dynamicDashboardHeader.contributionsNumber.setText(numberFormat.format(campaign.getContributionsCount()));

        // Days left #
        holder.dynamicDashboardHeader.daysLeftNumber.setText(numberFormat.format(CampaignHelper.getTimeLeftCount(campaign, null)));

        // Days left unit
        holder.dynamicDashboardHeader.daysLeftLabel.setText(CampaignHelper.getTimeLeftUnitResId(campaign));
    }

    /**
     * Fills the forever-funding header through dynamicForeverFundingHeader. Both totals use the
     * same amount-raised string with the campaign's currency symbol and a locale-formatted amount.
     * The end date is formatted with a pattern read from a string resource through
     * Archer.getInstance().
     */
    private void bindForeverFundingHeader(CampaignDashboardHeader$ViewHolder holder) {
        // Forever funding: Forever Amount Raised
        ViewUtils.setFormattedResourceText(holder.dynamicForeverFundingHeader.foreverTotal, R.string.dashboard_amount_raised, campaign.getCurrency().getSymbol(), numberFormat.format(campaign.getForeverFundingCollectedFunds()));

        // Forever funding: Campaign Amount Raised
        ViewUtils.setFormattedResourceText(holder.dynamicForeverFundingHeader.campaignTotal, R.string.dashboard_amount_raised, campaign.getCurrency().getSymbol(), numberFormat.format(campaign.getCollectedFunds()));

        // Forever funding: Percent funded/end date
        String date = new SimpleDateFormat(Archer.getInstance().getString(R.string.short_month_day_year_date_format)).format(campaign.getFundingEndsAt());
        // The percent is passed twice, once as the quantity for the plurals resource and once as a
        // format argument, followed by the formatted end date.
        ViewUtils.setQuantityText(resources, holder.dynamicForeverFundingHeader.percentFunded, R.plurals.percent_funded_with_date, campaign.getPercentFunded(), campaign.getPercentFunded(), date);
    }
}
