/*
 * Caches the views of a campaign card so a recycled row can be refilled without searching the
 * layout again. The constructor binds every annotated field through the generated binder. The
 * first six fields must exist in the inflated layout, and the rest are null when the layout lacks
 * them. Public getters expose the views to code outside this package, such as the
 * ViewUtils.bindCampaignRow call made by CampaignRow.
 */
package com.zenvelix.android.adapters.rows;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.widgets.IGGTextView;

public class CampaignRow$ViewHolder {

    @Bind(R.id.campaign_card_title)
    IGGTextView cardTitle;

    @Bind(R.id.campaign_card_image)
    ImageView cardImage;

    /**
     * category_icon, category_text_view, category_pill, location_text_view and location_pill are
     * the same ids the header holder binds.
     */
    @Bind(R.id.category_icon)
    TextView cardCategoryIcon;

    @Bind(R.id.category_text_view)
    TextView cardCategory;

    /**
     * Bound to location_text_view.
     */
    @Bind(R.id.location_text_view)
    TextView cardCity;

    @Bind(R.id.card_time_left)
    IGGTextView cardDateLeft;

    @Bind(R.id.campaign_stats_overlay)
    RelativeLayout statsContainer;

    @Bind(R.id.campaign_stats_overlay_forever_funding)
    RelativeLayout statsContainerForeverFunding;

    @Bind(R.id.card_total_amount_raised)
    TextView totalAmountRaised;

    @Bind(R.id.campaign_stats_overlay_ended)
    RelativeLayout statsContainerEnded;

    @Bind(R.id.campaign_card_ended_date)
    TextView endedDate;

    @Bind(R.id.campaign_card_ended_funds)
    TextView endedFunds;

    @Bind(R.id.card_amount_raised)
    IGGTextView cardAmountRaised;

    /**
     * Bound to card_percent_funded, so it holds the percent view rather than an amount.
     */
    @Bind(R.id.card_percent_funded)
    IGGTextView cardAmountFunded;

    @Bind(R.id.card_funding_progress)
    ProgressBar cardProgress;

    @Bind(R.id.category_pill)
    LinearLayout cardCategoryContainer;
    @Bind(R.id.location_pill)
    LinearLayout cardLocationContainer;

    /**
     * Has no getter, so only code in this package can read it.
     */
    @Bind(R.id.drawer_card_container)
    RelativeLayout cardTopContainer;


    @Bind(R.id.save_icon)
    TextView cardSave;

    @Bind(R.id.campaign_card_tagline)
    TextView cardTagline;

    @Bind(R.id.campaign_card_search_campaign_owner)
    TextView cardCampaignOwner;

    /**
     * Typed as plain View, so any view type under this id is accepted without a type check.
     */
    @Bind(R.id.campaign_card_container)
    View cardSearchContainer;

    @Bind(R.id.cardview)
    CardView cardView;

    public CampaignRow$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Getters return the bound fields unchanged. For optional bindings the result is null when the
     * inflated layout has no such id.
     */
    public IGGTextView getCardTitle() {
        return cardTitle;
    }

    public ImageView getCardImage() {
        return cardImage;
    }

    public RelativeLayout getStatsContainer() {
        return statsContainer;
    }

    public RelativeLayout getStatsContainerForeverFunding() {
        return statsContainerForeverFunding;
    }

    public TextView getTotalAmountRaised() {
        return totalAmountRaised;
    }

    public RelativeLayout getStatsContainerEnded() {
        return statsContainerEnded;
    }

    public TextView getEndedDate() {
        return endedDate;
    }

    public TextView getEndedFunds() {
        return endedFunds;
    }

    public IGGTextView getCardAmountRaised() {
        return cardAmountRaised;
    }

    public IGGTextView getCardAmountFunded() {
        return cardAmountFunded;
    }

    public IGGTextView getCardDateLeft() {
        return cardDateLeft;
    }

    public ProgressBar getCardProgress() {
        return cardProgress;
    }

    public LinearLayout getCardCategoryContainer() {
        return cardCategoryContainer;
    }

    public LinearLayout getCardLocationContainer() {
        return cardLocationContainer;
    }

    public TextView getCardCategoryIcon() {
        return cardCategoryIcon;
    }

    public TextView getCardCategory() {
        return cardCategory;
    }

    public TextView getCardCity() {
        return cardCity;
    }

    public TextView getCardSave() {
        return cardSave;
    }

    public TextView getCardTagline() {
        return cardTagline;
    }

    public TextView getCardCampaignOwner() {
        return cardCampaignOwner;
    }

    public View getCardSearchContainer() {
        return cardSearchContainer;
    }


    public CardView getCardView() {
        return cardView;
    }
}
