/*
 * Supplies the onboarding prompt as a list row. It inflates row_category_onboarding only for a new
 * view and returns a recycled view untouched, since the row binds no per-item data.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;

public class CategoryOnboardingRow implements ListRow {
    private int viewType;
    private LayoutInflater inflater;
    private Context context;
    
    public CategoryOnboardingRow(Context context, int viewType) {
        this.context = context;
        this.viewType = viewType;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getViewType() {
        return this.viewType;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_category_onboarding, parent, false);
            // The holder is kept only as the view's tag, so it lives as long as the view. It keeps
            // this row's context even when the view is reused later.
            convertView.setTag(new CategoryOnboardingRow$ViewHolder(convertView, context));
        }

        return convertView;
    }
}
