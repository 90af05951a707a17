/*
 * Wires a contribution row holder to its layout. Six views are required, and four delivery and
 * perk views are looked up as optional so the same binder works for layouts that omit them. unbind
 * clears all ten fields so the holder stops referring to views after the row is discarded.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

/**
 * Binds a profile contribution row; the perk views exist only in the with-perk layout.
 */
public class ContributionWithoutPerkRow$ViewHolder$$ViewBinder<T extends ContributionWithoutPerkRow.ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // view is a scratch variable reused for each lookup before the cast into the target field.
    View view;
    // findRequiredView makes bind fail when an id is missing, naming the field in the message, so
    // these six ids must exist in every layout this binder is used with.
    view = finder.findRequiredView(source, R.id.contribution_amount, "field 'contributionAmount'");
    target.contributionAmount = finder.castView(view, R.id.contribution_amount, "field 'contributionAmount'");
    view = finder.findRequiredView(source, R.id.contribution_date, "field 'contributionDate'");
    target.contributionDate = finder.castView(view, R.id.contribution_date, "field 'contributionDate'");
    view = finder.findRequiredView(source, R.id.contribution_campaign_title, "field 'campaignTitle'");
    target.campaignTitle = finder.castView(view, R.id.contribution_campaign_title, "field 'campaignTitle'");
    view = finder.findRequiredView(source, R.id.campaign_last_updated, "field 'campaignLastUpdated'");
    target.campaignLastUpdated = finder.castView(view, R.id.campaign_last_updated, "field 'campaignLastUpdated'");
    view = finder.findRequiredView(source, R.id.profile_contribution_container, "field 'container'");
    target.container = finder.castView(view, R.id.profile_contribution_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.profile_contribution_image, "field 'campaignImage'");
    target.campaignImage = finder.castView(view, R.id.profile_contribution_image, "field 'campaignImage'");
    // findOptionalView returns null instead of failing, and casting null gives null, so these four
    // fields stay null when the layout lacks them; code that reads them must check for null first.
    view = finder.findOptionalView(source, R.id.profile_contribution_estimated_delivery_date, null);
    target.estimatedDeliveryDate = finder.castView(view, R.id.profile_contribution_estimated_delivery_date, "field 'estimatedDeliveryDate'");
    view = finder.findOptionalView(source, R.id.contribution_perk_description, null);
    target.perkDescription = finder.castView(view, R.id.contribution_perk_description, "field 'perkDescription'");
    view = finder.findOptionalView(source, R.id.contribution_perk, null);
    target.perkLabel = finder.castView(view, R.id.contribution_perk, "field 'perkLabel'");
    view = finder.findOptionalView(source, R.id.profile_contribution_estimated_delivery, null);
    target.estimatedDeliveryLabel = finder.castView(view, R.id.profile_contribution_estimated_delivery, "field 'estimatedDeliveryLabel'");
  }

  @Override public void unbind(T target) {
    // Every field is cleared, the optional ones too, so the holder keeps no references to the
    // inflated views.
    target.contributionAmount = null;
    target.contributionDate = null;
    target.campaignTitle = null;
    target.campaignLastUpdated = null;
    target.container = null;
    target.campaignImage = null;
    target.estimatedDeliveryDate = null;
    target.perkDescription = null;
    target.perkLabel = null;
    target.estimatedDeliveryLabel = null;
  }
}
