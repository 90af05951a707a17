/*
 * Holds the container, icon and label of one category row so that a recycled row can be refilled;
 * both the icon and the label are TextViews.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

class OtherCategoryRow$ViewHolder {
        @Bind(R.id.explore_category_container)
        View categoryContainer;

        @Bind(R.id.explore_category_icon)
        TextView categoryIcon;

        @Bind(R.id.explore_category_label)
        TextView categoryLabel;

        OtherCategoryRow$ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
