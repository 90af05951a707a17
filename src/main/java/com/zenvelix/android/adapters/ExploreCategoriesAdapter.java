/*
 * Builds the explore screen as a flat list of rows: a funding header, global filters, a
 * followed-categories section and an all-categories section. setCategories stores the two name
 * lists and rebuilds every row, and the other adapter methods only read from that list. Followed
 * categories are laid out two per row. When none are followed, an onboarding row takes their
 * place.
 */
package com.zenvelix.android.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.squareup.picasso.Picasso;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.rows.CategoryOnboardingRow;
import com.zenvelix.android.adapters.rows.ExploreGlobalFiltersRow;
import com.zenvelix.android.adapters.rows.ExploreSectionHeaderRow;
import com.zenvelix.android.adapters.rows.FollowedCategoryCell;
import com.zenvelix.android.adapters.rows.ForeverFundingHeaderRow;
import com.zenvelix.android.adapters.rows.OtherCategoryRow;
import com.zenvelix.android.adapters.rows.Row;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExploreCategoriesAdapter extends BaseAdapter {

    private Context context;
    private List<String> categoryNames;
    private List<String> followedNames;
    private List<Row> rows = new ArrayList<>();
    Picasso imageLoader;

    public ExploreCategoriesAdapter(Context context) {
        this.context = context;
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public int getViewTypeCount() {
        // Six view types, 0 to 5, matching the numbers passed to the row constructors in
        // buildRows.
        return 6;
    }

    public void setCategories(List<String> categoryNames, List<String> followedNames) {
        // Both lists are changed in place: the caller's category list ends up sorted and its
        // followed list reversed.
        Collections.sort(categoryNames);
        this.categoryNames = categoryNames;
        this.followedNames = followedNames;
        Collections.reverse(this.followedNames);
        clearRows();
        buildRows();
    }

    public void clearRows() {
        rows.clear();
    }

    /**
     * Requires setCategories to have run first, because both name lists start out null; it only
     * appends, so callers must clear the rows beforehand.
     */
    public void buildRows() {

        rows.add(new ForeverFundingHeaderRow(5, context));
        rows.add(new ExploreGlobalFiltersRow(0, context));

        // Followed categories
        rows.add(new ExploreSectionHeaderRow(context, 1, true, R.string.followed_categories));
        if (followedNames.size() == 0) {
            rows.add(new CategoryOnboardingRow(context, 2));
        } else {
            // Steps by two to pair names; five followed names make three cells, and the last one
            // has a null right side.
            for (int i=0; i<followedNames.size(); i=i+2) {
                String leftCategory = followedNames.get(i);
                String rightCategory = null;
                if (i + 1 < followedNames.size()) {
                    rightCategory = followedNames.get(i + 1);
                }
                rows.add(new FollowedCategoryCell(imageLoader, 3, context, leftCategory, rightCategory));
            }
        }

        // All categories
        rows.add(new ExploreSectionHeaderRow(context, 1, false, R.string.all_categories));
        for (String cat : categoryNames) {
            rows.add(new OtherCategoryRow(4, context, cat));
        }
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).getViewType();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rows.get(position).getView(convertView, parent);
    }
}
