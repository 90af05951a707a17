/*
 * Holds the views of one category tile in the selection grid, bound once in the constructor so the
 * adapter can rebind recycled tiles by field access alone.
 */
package com.zenvelix.android.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;

public class CategorySelectionRecyclerAdapter$GridViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.category_selection_container)
    RelativeLayout container;
    @Bind(R.id.category_selection_name)
    TextView categoryName;
    @Bind(R.id.category_selection_icon)
    TextView categoryIcon;
    @Bind(R.id.category_selection_image)
    ImageView categoryImage;
    @Bind(R.id.overlay)
    View overlay;
    @Bind(R.id.category_selection_check)
    TextView followingIcon;

    public CategorySelectionRecyclerAdapter$GridViewHolder(View itemView) {
        super(itemView);
        // Binding after super means itemView must already hold all six ids, or construction fails.
        ButterKnife.bind(this, itemView);
    }
}
