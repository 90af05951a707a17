package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click handler for the category prompt button; the debouncing base class drops rapid repeat taps
 * before forwarding to onClickDone.
 */
class CategoryOnboardingRow$ViewHolder$$ViewBinder$1 extends DebouncingOnClickListener {
    final CategoryOnboardingRow$ViewHolder$$ViewBinder binder;
    final CategoryOnboardingRow$ViewHolder viewHolder;
    
    CategoryOnboardingRow$ViewHolder$$ViewBinder$1(CategoryOnboardingRow$ViewHolder$$ViewBinder binder, CategoryOnboardingRow$ViewHolder viewHolder) {
        super();
        this.binder = binder;
        this.viewHolder = viewHolder;
    }
    
    @Override
    public void doClick(View view) {
        this.viewHolder.onClickDone();
    }
}
