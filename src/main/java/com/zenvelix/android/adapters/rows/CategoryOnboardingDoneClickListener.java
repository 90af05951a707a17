/*
 * Connects the done button of a category onboarding row's holder to onClickDone, which takes no
 * argument, so the clicked view is dropped.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the category prompt button; the debouncing base class drops rapid repeat taps
 * before forwarding to onClickDone.
 */
class CategoryOnboardingDoneClickListener extends DebouncingOnClickListener {
    final CategoryOnboardingRow$ViewHolder$$ViewBinder binder;
    final CategoryOnboardingRow$ViewHolder viewHolder;
    
    CategoryOnboardingDoneClickListener(CategoryOnboardingRow$ViewHolder$$ViewBinder binder, CategoryOnboardingRow$ViewHolder viewHolder) {
        // The explicit super() only runs the debouncing base's setup; leaving it out would behave
        // the same.
        super();
        this.binder = binder;
        this.viewHolder = viewHolder;
    }
    
    @Override
    public void doClick(View view) {
        this.viewHolder.onClickDone();
    }
}
