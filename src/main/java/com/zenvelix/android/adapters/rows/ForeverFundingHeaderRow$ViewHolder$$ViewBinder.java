/*
 * Wires a ForeverFundingHeaderRow$ViewHolder to its row view. Two fields are looked up and cast,
 * and the hero view gets a click listener built from this binder and the holder. unbind clears
 * only the two fields.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class ForeverFundingHeaderRow$ViewHolder$$ViewBinder<T extends ForeverFundingHeaderRow$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    target.beyondSuccess = finder.castView((View) finder.findRequiredView(source, R.id.beyond_success, "field 'beyondSuccess'"), R.id.beyond_success, "field 'beyondSuccess'");
    target.beyondSuccessContainer = finder.castView((View) finder.findRequiredView(source, R.id.beyond_success_container, "field 'beyondSuccessContainer'"), R.id.beyond_success_container, "field 'beyondSuccessContainer'");
    View view;
    // The hero view is needed only to attach the listener, so it is kept in a local variable, not
    // a holder field. The error text names the method the click stands for.
    view = (View) finder.findRequiredView(source, R.id.forever_funding_hero, "method 'onForeverFundingHeroClicked'");
    view.setOnClickListener(new ForeverFundingHeroClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.beyondSuccess = null;
    target.beyondSuccessContainer = null;
  }
}
