/*
 * Fills the fourteen view fields of a campaign header holder from an inflated layout, and clears
 * them again. ButterKnife.bind in the holder's constructor finds this class by the holder's class
 * name plus the $$ViewBinder suffix. It then calls bind with the root view as source. Every lookup
 * is required, so the layout given to the holder must contain all fourteen ids, and unbind nulls
 * those same fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CampaignHeaderRow$ViewHolder$$ViewBinder<T extends CampaignHeaderRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each id is looked up with findRequiredView, which throws when the id is absent from
        // source. castView then checks that the found view matches the field's declared type, and
        // the quoted field name only labels the error message for either failure.
        View view;
        view = finder.findRequiredView(source, R.id.campaign_title, "field 'campaignTitle'");
        target.campaignTitle = finder.castView(view, R.id.campaign_title, "field 'campaignTitle'");
        view = finder.findRequiredView(source, R.id.amount_raised, "field 'amountRaised'");
        target.amountRaised = finder.castView(view, R.id.amount_raised, "field 'amountRaised'");
        view = finder.findRequiredView(source, R.id.funding_progress, "field 'fundingProgress'");
        target.fundingProgress = finder.castView(view, R.id.funding_progress, "field 'fundingProgress'");
        view = finder.findRequiredView(source, R.id.percent_funded, "field 'percentFunded'");
        target.percentFunded = finder.castView(view, R.id.percent_funded, "field 'percentFunded'");
        view = finder.findRequiredView(source, R.id.time_left, "field 'timeLeft'");
        target.timeLeft = finder.castView(view, R.id.time_left, "field 'timeLeft'");
        view = finder.findRequiredView(source, R.id.tagline, "field 'tagline'");
        target.tagline = finder.castView(view, R.id.tagline, "field 'tagline'");
        view = finder.findRequiredView(source, R.id.read_story, "field 'readStory'");
        target.readStory = finder.castView(view, R.id.read_story, "field 'readStory'");
        view = finder.findRequiredView(source, R.id.category_pill, "field 'categoryPill'");
        target.categoryPill = finder.castView(view, R.id.category_pill, "field 'categoryPill'");
        view = finder.findRequiredView(source, R.id.category_icon, "field 'categoryIcon'");
        target.categoryIcon = finder.castView(view, R.id.category_icon, "field 'categoryIcon'");
        view = finder.findRequiredView(source, R.id.category_text_view, "field 'categoryTextView'");
        target.categoryTextView = finder.castView(view, R.id.category_text_view, "field 'categoryTextView'");
        view = finder.findRequiredView(source, R.id.location_pill, "field 'locationPill'");
        target.locationPill = finder.castView(view, R.id.location_pill, "field 'locationPill'");
        view = finder.findRequiredView(source, R.id.location_text_view, "field 'locationTextView'");
        target.locationTextView = finder.castView(view, R.id.location_text_view, "field 'locationTextView'");
        // The id and the field name differ here, so a missing or mistyped view is reported under
        // the field name fundingType rather than the id.
        view = finder.findRequiredView(source, R.id.funding_type_text_view, "field 'fundingType'");
        target.fundingType = finder.castView(view, R.id.funding_type_text_view, "field 'fundingType'");
        view = finder.findRequiredView(source, R.id.forever_funding_indicator, "field 'foreverFundingIndicator'");
        target.foreverFundingIndicator = finder.castView(view, R.id.forever_funding_indicator, "field 'foreverFundingIndicator'");
    }

    /**
     * Nulls every field assigned in bind, so the holder no longer references the layout's views.
     * The holder must be bound again before its fields are read.
     */
    @Override
    public void unbind(T target) {
        target.campaignTitle = null;
        target.amountRaised = null;
        target.fundingProgress = null;
        target.percentFunded = null;
        target.timeLeft = null;
        target.tagline = null;
        target.readStory = null;
        target.categoryPill = null;
        target.categoryIcon = null;
        target.categoryTextView = null;
        target.locationPill = null;
        target.locationTextView = null;
        target.fundingType = null;
        target.foreverFundingIndicator = null;
    }
}
