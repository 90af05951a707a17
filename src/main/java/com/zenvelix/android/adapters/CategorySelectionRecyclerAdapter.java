/*
 * Shows a grid of selectable categories under a single header and lets the user follow or unfollow
 * each one by tapping its tile. Position 0 is the header, and each later position n shows
 * categories.get(n - 1). Follow state lives in the default SharedPreferences: binding reads it to
 * style a tile, and a tap reads it again, flips that category, restyles the tile in place and
 * writes the whole list back.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategorySelectionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Inject Picasso imageLoader;
    Context context;
    private List<String> categories;
    /**
     * Height in pixels applied to each grid tile's container on bind; the header keeps its layout
     * height.
     */
    private int itemHeight;

    public CategorySelectionRecyclerAdapter(Context context, List<String> categories, int itemHeight) {
        this.context = context;
        this.categories = categories;
        this.itemHeight = itemHeight;
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public int getItemViewType(int position) {
        // 1000 marks the header and 2000 a grid tile; onCreateViewHolder relies on the same two
        // values.
        return (position == 0) ? 1000 : 2000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        if (viewType == 1000) {
            view = LayoutInflater.from(context).inflate(R.layout.row_category_selection_header, parent, false);
            holder = new RecyclerViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.row_category_selection_grid_item, parent, false);
            holder = new CategorySelectionRecyclerAdapter$GridViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header and needs no binding. For tiles the index shifts by one: with
        // three categories the count is four, and position 1 shows categories.get(0).
        if (position > 0) {
            final CategorySelectionRecyclerAdapter$GridViewHolder gridHolder = (CategorySelectionRecyclerAdapter$GridViewHolder) holder;
            final String category = categories.get(position - 1);

            // Set name and height
            String name = ViewUtils.getStringByName(category);
            gridHolder.categoryName.setText(name);
            gridHolder.container.getLayoutParams().height = itemHeight;

            // Set image
            int id = context.getResources().getIdentifier("category_preview_" + category, "drawable", context.getPackageName());
            // Each preview is decoded at 200 by 200 pixels and center-cropped to fill the tile.
            imageLoader.load(id).resize(200, 200).centerCrop().into(gridHolder.categoryImage);

            // Set icon
            gridHolder.categoryIcon.setText(ViewUtils.getCategoryIconResource(category));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
            List<String> followedCategories = ViewUtils.getFollowedCategories(prefs);
            // A followed tile shows the check and the aquaman overlay in place of the category
            // icon, and an unfollowed one the reverse. Both branches set all three views because
            // tiles are recycled.
            if (followedCategories.contains(category)) {
                gridHolder.categoryIcon.setVisibility(View.GONE);
                gridHolder.followingIcon.setVisibility(View.VISIBLE);
                gridHolder.overlay.setBackgroundColor(context.getResources().getColor(R.color.aquaman_overlay));
            } else {
                gridHolder.categoryIcon.setVisibility(View.VISIBLE);
                gridHolder.followingIcon.setVisibility(View.GONE);
                gridHolder.overlay.setBackgroundColor(context.getResources().getColor(R.color.batman_overlay));
            }

            // Animate the tap and toggle following the category
            gridHolder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // Shrinks the tile to 80 percent over 100 ms, then the end action restores
                    // full size over another 100 ms.
                    v.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            v.animate().scaleX(1f).scaleY(1f).setDuration(100);
                        }
                    });

                    // Views are found under v, the container this listener was set on, so they
                    // belong to the tapped tile.
                    TextView icon = ButterKnife.findById(v, R.id.category_selection_icon);
                    View overlay = ButterKnife.findById(v, R.id.overlay);
                    TextView check = ButterKnife.findById(v, R.id.category_selection_check);

                    // Follow state is read again at tap time instead of reusing the bind-time
                    // list, so repeated taps toggle correctly after earlier writes.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
                    SharedPreferences.Editor editor = prefs.edit();
                    ArrayList<String> followedCategories = ViewUtils.getFollowedCategories(prefs);
                    if (followedCategories.contains(category)) {
                        icon.setVisibility(View.VISIBLE);
                        check.setVisibility(View.GONE);
                        overlay.setBackgroundColor(context.getResources().getColor(R.color.batman_overlay));
                        followedCategories.remove(category);
                        AnalyticsTracker.trackEventWithLabel("Pick Favorite", "Un-following", category);
                    } else {
                        icon.setVisibility(View.GONE);
                        check.setVisibility(View.VISIBLE);
                        overlay.setBackgroundColor(context.getResources().getColor(R.color.aquaman_overlay));
                        followedCategories.add(category);
                        AnalyticsTracker.trackEventWithLabel("Pick Favorite", "Following", category);
                    }
                    // The full list is saved in its toString form under followed_categories. apply
                    // updates the in-memory preferences at once and writes to disk in the
                    // background.
                    editor.putString("followed_categories", followedCategories.toString());
                    editor.apply();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of categories, to make room for the header.
        return categories.size() + 1;
    }
}
