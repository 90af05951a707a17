/*
 * Fills the view fields of a campaign card holder and clears them again. One holder serves several
 * card layouts, since CampaignRow inflates whatever layout id it is given. So only six views are
 * required and the other seventeen are looked up as optional. ButterKnife.bind in the holder
 * constructor finds this class by name and calls bind with the inflated root, and unbind nulls all
 * twenty-three fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CampaignRow$ViewHolder$$ViewBinder<T extends CampaignRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Required lookups throw when the id is missing from the layout. castView then throws if
        // the view does not match the field's type, naming the field in the message.
        View view;
        view = finder.findRequiredView(source, R.id.campaign_card_title, "field 'cardTitle'");
        target.cardTitle = finder.castView(view, R.id.campaign_card_title, "field 'cardTitle'");
        view = finder.findRequiredView(source, R.id.campaign_card_image, "field 'cardImage'");
        target.cardImage = finder.castView(view, R.id.campaign_card_image, "field 'cardImage'");
        // Field names and ids differ for several bindings: category_text_view feeds cardCategory,
        // location_text_view feeds cardCity and card_time_left feeds cardDateLeft.
        view = finder.findRequiredView(source, R.id.category_icon, "field 'cardCategoryIcon'");
        target.cardCategoryIcon = finder.castView(view, R.id.category_icon, "field 'cardCategoryIcon'");
        view = finder.findRequiredView(source, R.id.category_text_view, "field 'cardCategory'");
        target.cardCategory = finder.castView(view, R.id.category_text_view, "field 'cardCategory'");
        view = finder.findRequiredView(source, R.id.location_text_view, "field 'cardCity'");
        target.cardCity = finder.castView(view, R.id.location_text_view, "field 'cardCity'");
        view = finder.findRequiredView(source, R.id.card_time_left, "field 'cardDateLeft'");
        target.cardDateLeft = finder.castView(view, R.id.card_time_left, "field 'cardDateLeft'");
        // From here on findOptionalView returns null for an id the layout lacks, and castView
        // passes that null through. These fields can therefore be null after binding and readers
        // must check them, while a present view of the wrong type still throws.
        view = finder.findOptionalView(source, R.id.campaign_stats_overlay, null);
        target.statsContainer = finder.castView(view, R.id.campaign_stats_overlay, "field 'statsContainer'");
        view = finder.findOptionalView(source, R.id.campaign_stats_overlay_forever_funding, null);
        target.statsContainerForeverFunding = finder.castView(view, R.id.campaign_stats_overlay_forever_funding, "field 'statsContainerForeverFunding'");
        view = finder.findOptionalView(source, R.id.card_total_amount_raised, null);
        target.totalAmountRaised = finder.castView(view, R.id.card_total_amount_raised, "field 'totalAmountRaised'");
        // The ended container, date and funds are looked up independently, so a layout may carry
        // any subset of them.
        view = finder.findOptionalView(source, R.id.campaign_stats_overlay_ended, null);
        target.statsContainerEnded = finder.castView(view, R.id.campaign_stats_overlay_ended, "field 'statsContainerEnded'");
        view = finder.findOptionalView(source, R.id.campaign_card_ended_date, null);
        target.endedDate = finder.castView(view, R.id.campaign_card_ended_date, "field 'endedDate'");
        view = finder.findOptionalView(source, R.id.campaign_card_ended_funds, null);
        target.endedFunds = finder.castView(view, R.id.campaign_card_ended_funds, "field 'endedFunds'");
        view = finder.findOptionalView(source, R.id.card_amount_raised, null);
        target.cardAmountRaised = finder.castView(view, R.id.card_amount_raised, "field 'cardAmountRaised'");
        // card_percent_funded is bound to the field named cardAmountFunded.
        view = finder.findOptionalView(source, R.id.card_percent_funded, null);
        target.cardAmountFunded = finder.castView(view, R.id.card_percent_funded, "field 'cardAmountFunded'");
        view = finder.findOptionalView(source, R.id.card_funding_progress, null);
        target.cardProgress = finder.castView(view, R.id.card_funding_progress, "field 'cardProgress'");
        view = finder.findOptionalView(source, R.id.category_pill, null);
        target.cardCategoryContainer = finder.castView(view, R.id.category_pill, "field 'cardCategoryContainer'");
        view = finder.findOptionalView(source, R.id.location_pill, null);
        target.cardLocationContainer = finder.castView(view, R.id.location_pill, "field 'cardLocationContainer'");
        view = finder.findOptionalView(source, R.id.drawer_card_container, null);
        target.cardTopContainer = finder.castView(view, R.id.drawer_card_container, "field 'cardTopContainer'");
        view = finder.findOptionalView(source, R.id.save_icon, null);
        target.cardSave = finder.castView(view, R.id.save_icon, "field 'cardSave'");
        view = finder.findOptionalView(source, R.id.campaign_card_tagline, null);
        target.cardTagline = finder.castView(view, R.id.campaign_card_tagline, "field 'cardTagline'");
        view = finder.findOptionalView(source, R.id.campaign_card_search_campaign_owner, null);
        target.cardCampaignOwner = finder.castView(view, R.id.campaign_card_search_campaign_owner, "field 'cardCampaignOwner'");
        // No cast is needed because the field is typed as plain View.
        view = finder.findOptionalView(source, R.id.campaign_card_container, null);
        target.cardSearchContainer = view;
        view = finder.findOptionalView(source, R.id.cardview, null);
        target.cardView = finder.castView(view, R.id.cardview, "field 'cardView'");
    }

    /**
     * Nulls all twenty-three fields assigned in bind, optional ones included, so a holder kept
     * after unbinding references no views.
     */
    @Override
    public void unbind(T target) {
        target.cardTitle = null;
        target.cardImage = null;
        target.cardCategoryIcon = null;
        target.cardCategory = null;
        target.cardCity = null;
        target.cardDateLeft = null;
        target.statsContainer = null;
        target.statsContainerForeverFunding = null;
        target.totalAmountRaised = null;
        target.statsContainerEnded = null;
        target.endedDate = null;
        target.endedFunds = null;
        target.cardAmountRaised = null;
        target.cardAmountFunded = null;
        target.cardProgress = null;
        target.cardCategoryContainer = null;
        target.cardLocationContainer = null;
        target.cardTopContainer = null;
        target.cardSave = null;
        target.cardTagline = null;
        target.cardCampaignOwner = null;
        target.cardSearchContainer = null;
        target.cardView = null;
    }
}
