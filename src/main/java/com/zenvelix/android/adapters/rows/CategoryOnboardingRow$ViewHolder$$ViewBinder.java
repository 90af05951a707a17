/*
 * Attaches a click listener to the onboarding call-to-action when a
 * CategoryOnboardingRow$ViewHolder is bound. unbind has nothing to clear because bind sets no
 * holder field.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CategoryOnboardingRow$ViewHolder$$ViewBinder<T extends CategoryOnboardingRow$ViewHolder> implements ButterKnife.ViewBinder<T> {
    public CategoryOnboardingRow$ViewHolder$$ViewBinder() {
    }
    
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        ((View) finder.findRequiredView(source, R.id.category_onboarding_cta, "method \'onClickDone\'")).setOnClickListener(new CategoryOnboardingDoneClickListener(this, holder));
    }
    
    @Override
    public void unbind(T holder) {
    }
}
