/*
 * Renders a campaign's header card as a list row. getView inflates or recycles a view, reaches its
 * widgets through a cached holder and fills them from the campaign. It switches between a goal
 * display (bar, percent, time left) and a forever funding display on isForeverFundingActive, with
 * bindFundingProgress and bindFundingType covering parts of that. The constructor's context is
 * also cast to AppCompatActivity and FragmentNavigationActivity, so it must be both.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.FragmentNavigationActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Environment;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CampaignHeaderRow implements Row {
    /**
     * Uses the default locale's grouping, e.g. 12500 is shown as 12,500 in an English locale.
     */
    private NumberFormat numberFormat;
    private Resources resources;
    Context context;
    Campaign campaign;
    private int viewType;
    private LayoutInflater inflater;

    public CampaignHeaderRow(Context context, Campaign campaign, int viewType) {
        this.context = context;
        this.campaign = campaign;
        this.resources = context.getResources();
        this.viewType = viewType;
        this.inflater = LayoutInflater.from(context);
        this.numberFormat = NumberFormat.getInstance();
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {

        CampaignHeaderRow$ViewHolder holder;

        // A null convertView means there is nothing to recycle: inflate the header layout and
        // store its holder as the tag so later calls skip the lookups. A recycled view must come
        // from this same layout or the cast below fails.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.partial_campaign_header, parent, false);

            holder = new CampaignHeaderRow$ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (CampaignHeaderRow$ViewHolder) convertView.getTag();
        }

        holder.campaignTitle.setText(campaign.getTitle());

        // Funding
        if (!campaign.isForeverFundingActive()) {
            // Visibilities are set on every bind because a recycled view may still carry them from
            // a campaign that took the other branch.
            bindFundingProgress(holder);

            // The percent is passed both as the plural quantity and as the format argument, so 1
            // selects the singular form and 250 prints as 250 with the plural form.
            ViewUtils.setQuantityText(resources, holder.percentFunded,
                    R.plurals.percent_funded, campaign.getPercentFunded(), campaign.getPercentFunded());

            holder.timeLeft.setText(CampaignHelper.getTimeLeftText(campaign));
            holder.percentFunded.setVisibility(View.VISIBLE);
            holder.timeLeft.setVisibility(View.VISIBLE);
            holder.foreverFundingIndicator.setVisibility(View.GONE);

            // Arguments are symbol, collected funds, ISO code and goal, in that order, e.g. $,
            // 1,200, USD, 5,000, to match the placeholders of amount_raised_of_goal.
            ViewUtils.setFormattedResourceText(holder.amountRaised, R.string.amount_raised_of_goal,
                new Object[]{campaign.getCurrency().getSymbol(), numberFormat.format(campaign.getCollectedFunds()),
                campaign.getCurrency().getIsoCode(), numberFormat.format(campaign.getGoal())});
        } else {
            // Forever funding hides percent, time left and the bar, and the amount shows the
            // combined balance with no goal.
            holder.percentFunded.setVisibility(View.GONE);
            holder.timeLeft.setVisibility(View.GONE);
            holder.fundingProgress.setVisibility(View.GONE);

            ViewUtils.setFormattedResourceText(holder.amountRaised, R.string.forever_funding_total_funds_raised,
                new Object[]{campaign.getCurrency().getSymbol(),
                numberFormat.format(campaign.getForeverFundingCombinedBalance()),
                campaign.getCurrency().getIsoCode()});
        }

        // Card tagline
        holder.tagline.setText(campaign.getTagline());

        // Category / Location
        ViewUtils.bindCampaignCard(campaign, holder.categoryPill, holder.categoryIcon, holder.categoryTextView,
                holder.locationTextView, holder.locationPill, (AppCompatActivity) context, true);

        // Funding Type
        bindFundingType(holder);

        // Read Story
        holder.readStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built at click time, so the current default language is used. For example,
                // campaign 42 in English gives the root URL followed by
                // /campaigns/42/description?locale=en.
                String webViewURL = Environment.getInstance().getRootURL() + "/campaigns/" + campaign.getId() + "/description?locale=" + Locale.getDefault().getLanguage();
                ((FragmentNavigationActivity)context).showWebViewFragment(webViewURL, R.string.our_story, true, true);
                AnalyticsTracker.trackCampaignEvent("Campaign", "Read Story", campaign);
            }
        });

        return convertView;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * Progress is the raw percent funded, and ProgressBar clamps values above its max. A campaign
     * at 180 percent therefore draws a full bar while the text still reads 180.
     */
    private void bindFundingProgress(CampaignHeaderRow$ViewHolder holder) {
        holder.fundingProgress.setProgress(campaign.getPercentFunded());
        holder.fundingProgress.setBackgroundColor(resources.getColor(R.color.line_grey));
        holder.fundingProgress.setProgressDrawable(resources.getDrawable(R.drawable.aquaman_progress_bar));
        holder.fundingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the original percent funded with the funding end date while forever funding is active,
     * otherwise the funding type.
     *
     * @param holder The holder to set the views on.
     */
    public void bindFundingType(CampaignHeaderRow$ViewHolder holder) {
        // Both conditions are needed: with forever funding active but no end date, the row falls
        // back to the fixed or flexible label. The date pattern comes from resources and is
        // applied with the default locale.
        if (campaign.isForeverFundingActive() && campaign.getFundingEndsAt() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(resources.getString(R.string.month_day_year_date_format));
            String couponExpirationDate = sdf.format(campaign.getFundingEndsAt());

            ViewUtils.setQuantityText(resources, holder.fundingType,
                R.plurals.original_percent_funded_with_date, campaign.getPercentFunded(),
                campaign.getPercentFunded(), couponExpirationDate);
        } else {
            // Only the exact string fixed selects the fixed label; any other value shows flexible,
            // and a null funding type throws here. Html.fromHtml renders the markup held in the
            // string resources.
            if (campaign.getFundingType().equals("fixed")) {
                holder.fundingType.setText(Html.fromHtml(resources.getString(R.string.fixed_funding)));
            } else {
                holder.fundingType.setText(Html.fromHtml(resources.getString(R.string.flexible_funding)));
            }
        }
    }

}
