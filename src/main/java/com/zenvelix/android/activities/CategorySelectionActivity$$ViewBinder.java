/*
 * Binds the category grid and the done button to the activity's fields, and attaches to the button
 * view a CategorySelectionDoneClickListener built from this binder and the target.
 */
package com.zenvelix.android.activities;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvelix.android.R;

public class CategorySelectionActivity$$ViewBinder<T extends com.zenvelix.android.activities.CategorySelectionActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_selection_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.category_selection_list, "field 'listView'");
    view = finder.findRequiredView(source, R.id.category_selection_cta, "field 'doneButton' and method 'onDoneClicked'");
    target.doneButton = finder.castView(view, R.id.category_selection_cta, "field 'doneButton'");
    // The listener is set on the found view itself; unbind only nulls the two fields and leaves
    // the listener attached.
    view.setOnClickListener(new CategorySelectionDoneClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.doneButton = null;
  }
}
