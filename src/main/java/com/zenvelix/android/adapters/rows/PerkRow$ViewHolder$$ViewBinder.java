/*
 * Binds each TextView field of a PerkRow$ViewHolder from an inflated perk view by id. Each lookup
 * checks that the view exists and casts it to the field's type. A missing id, or a view of another
 * type, stops binding with an error that names the field, and fields assigned before that point
 * stay set.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class PerkRow$ViewHolder$$ViewBinder<T extends PerkRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    // Each line follows the same pattern: findRequiredView locates the view, and castView checks
    // its type before the assignment.
    target.perkTitle = finder.castView((View) finder.findRequiredView(source, R.id.perk_title, "field 'perkTitle'"), R.id.perk_title, "field 'perkTitle'");
    target.perkFeatured = finder.castView((View) finder.findRequiredView(source, R.id.perk_featured, "field 'perkFeatured'"), R.id.perk_featured, "field 'perkFeatured'");
    target.perkAmount = finder.castView((View) finder.findRequiredView(source, R.id.perk_amount, "field 'perkAmount'"), R.id.perk_amount, "field 'perkAmount'");
    target.perkDescription = finder.castView((View) finder.findRequiredView(source, R.id.perk_description, "field 'perkDescription'"), R.id.perk_description, "field 'perkDescription'");
    target.perkButton = finder.castView((View) finder.findRequiredView(source, R.id.get_perk, "field 'perkButton'"), R.id.get_perk, "field 'perkButton'");
    target.estimatedDelivery = finder.castView((View) finder.findRequiredView(source, R.id.estimated_delivery, "field 'estimatedDelivery'"), R.id.estimated_delivery, "field 'estimatedDelivery'");
    target.perksClaimed = finder.castView((View) finder.findRequiredView(source, R.id.perks_claimed, "field 'perksClaimed'"), R.id.perks_claimed, "field 'perksClaimed'");
    target.perkCarrot = finder.castView((View) finder.findRequiredView(source, R.id.perk_carrot, "field 'perkCarrot'"), R.id.perk_carrot, "field 'perkCarrot'");
  }

  /**
   * unbind nulls every field that bind set, so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.perkTitle = null;
    target.perkFeatured = null;
    target.perkAmount = null;
    target.perkDescription = null;
    target.perkButton = null;
    target.estimatedDelivery = null;
    target.perksClaimed = null;
    target.perkCarrot = null;
  }
}
