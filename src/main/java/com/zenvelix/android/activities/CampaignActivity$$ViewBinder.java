/*
 * Binds the campaign layout's toolbar into the activity's field, casting it to the field's type,
 * and clears that field in unbind; a missing toolbar id fails bind with the quoted field name.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class CampaignActivity$$ViewBinder<T extends com.zenvelix.android.activities.CampaignActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
