/*
 * Renders one category entry. getView inflates or recycles the row and looks up the display string
 * for the category key. It then sets the label, the icon and a click listener, and tags the
 * container with both the raw key and the display string.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.listeners.ClickListeners;

/**
 * A single category entry with an icon and a label. context must be an AppCompatActivity for the click listener
 * cast.
 */
public class OtherCategoryRow implements Row {

    private int viewType;
    private Context context;
    private String category;
    private LayoutInflater inflater;

    public OtherCategoryRow(int viewType, Context context, String category) {
        this.viewType = viewType;
        this.context = context;
        this.category = category;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final View convertView, final ViewGroup parent) {
        OtherCategoryRow$ViewHolder holder;
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_explore_category, parent, false);
            holder = new OtherCategoryRow$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // The tag cast assumes convertView was inflated by the branch above for this row type.
            holder = (OtherCategoryRow$ViewHolder) view.getTag();
        }

        // category is the raw key. The display string looked up from it is used for both the label
        // and the click listener.
        String categoryString = ViewUtils.getStringByName(category);

        holder.categoryContainer.setOnClickListener(ClickListeners.createCategoryListener(category, categoryString, (AppCompatActivity) context));
        // Tagging the container with both the key and the display name lets code that receives
        // only the view recover which category it shows.
        holder.categoryContainer.setTag(R.id.TAG_CATEGORY_KEY, category);
        holder.categoryContainer.setTag(R.id.TAG_CATEGORY_NAME, categoryString);
        holder.categoryLabel.setText(categoryString);
        // The icon is shown as text on a TextView, using the value returned for this category.
        holder.categoryIcon.setText(ViewUtils.getCategoryIconResource(category));

        return view;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
