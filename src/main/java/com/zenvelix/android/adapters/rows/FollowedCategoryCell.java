/*
 * Renders one row of up to two category tiles, each with a preview image, a label and a tap that
 * opens that category. getView inflates or recycles the row and its holder. bindCategory then
 * fills the left tile, and fills the right tile only if a right category was given. The Picasso
 * loader and the context are passed in, and the bus comes from the application component.
 */
package com.zenvelix.android.adapters.rows;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.listeners.ClickListeners;

public class FollowedCategoryCell implements Row {

    private Picasso imageLoader;
    private int viewType;
    private Context context;
    private LayoutInflater inflater;
    private String leftCategory;
    private String rightCategory;

    @Inject
    Bus bus;

    /**
     * context is cast to AppCompatActivity when clicks are bound, so it must be one or binding throws
     * ClassCastException.
     */
    public FollowedCategoryCell(Picasso imageLoader, int viewType, Context context, String leftCategory, String rightCategory) {
        this.imageLoader = imageLoader;
        this.viewType = viewType;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.leftCategory = leftCategory;
        this.rightCategory = rightCategory;

        // Fills the @Inject field bus from the application's component, because it is not passed
        // in like the other dependencies.
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View getView(final View convertView, final ViewGroup parent) {
        FollowedCategoryCell$ViewHolder holder;
        View view;

        if (convertView == null) {
            view = inflater.inflate(R.layout.row_two_grid, parent, false);
            holder = new FollowedCategoryCell$ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            // The tag cast assumes convertView was created by the branch above. A view tagged with
            // another holder type would throw ClassCastException.
            holder = (FollowedCategoryCell$ViewHolder) view.getTag();
        }

        bindCategory(leftCategory, holder.followedLeftContainer, holder.leftImage, holder.leftLabel);
        // A null rightCategory means the row has one tile. The right container is hidden as
        // INVISIBLE, so it still takes its space in the layout. It is set back to VISIBLE here
        // because a recycled view may have been hidden by an earlier one-tile row.
        if (rightCategory != null) {
            holder.followedRightContainer.setVisibility(View.VISIBLE);
            bindCategory(rightCategory, holder.followedRightContainer, holder.rightImage, holder.rightLabel);
        } else {
            holder.followedRightContainer.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    private void bindCategory(String category, FrameLayout followedContainer, ImageView categoryImage, TextView categoryLabelView) {
        // Image
        int img = context.getResources().getIdentifier("category_preview_" + category, "drawable", context.getPackageName());

        String categoryString = ViewUtils.getStringByName(category);

        // The listener is replaced on every bind, so a recycled tile opens the category it now
        // shows.
        followedContainer.setOnClickListener(ClickListeners.createCategoryListener(category, categoryString, (AppCompatActivity) context));
        categoryLabelView.setText(categoryString);
        // Posted rather than run now, so the shrinker runs later on the UI thread, after the new
        // text is on the label.
        categoryLabelView.post(new CategoryLabelShrinker(this, categoryLabelView));

        // Decodes the preview at 300 by 300 pixels and crops it around the centre to fill that
        // square.
        imageLoader.load(img).resize(300, 300).centerCrop().into(categoryImage);
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
