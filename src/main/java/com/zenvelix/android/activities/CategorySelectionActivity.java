/*
 * Lets the user choose categories to follow from a grid. onCreate sizes the grid from the display
 * width, fills it from the category keys resource, and snapshots the followed list from shared
 * preferences. The done button rereads that list, shows a saved toast only if it differs from the
 * snapshot, and closes the screen.
 */
package com.zenvelix.android.activities;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CategorySelectionRecyclerAdapter;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.widgets.GridSpanSizeLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CategorySelectionActivity extends BaseActivity {

    @Bind(R.id.category_selection_list) RecyclerView listView;
    @Bind(R.id.category_selection_cta) Button doneButton;

    private int columnCount;
    private ArrayList<String> savedCategories;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_selection);
        ButterKnife.bind(this);
        // Must run before computeColumnWidth, which divides by this field; while it is still 0 the
        // float division gives infinity, and the int cast turns that into Integer.MAX_VALUE.
        columnCount = computeColumnCount();

        String[] categories = getResources().getStringArray(R.array.category_keys);
        List<String> categoryList = Arrays.asList(categories);
        CategorySelectionRecyclerAdapter adapter = new CategorySelectionRecyclerAdapter(this, categoryList, computeColumnWidth());
        listView.setAdapter(adapter);
        GridLayoutManager lm = new GridLayoutManager(this, columnCount);
        lm.setSpanSizeLookup(new GridSpanSizeLookup(columnCount));
        listView.setLayoutManager(lm);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Snapshot of the followed list on entry; onDoneClicked compares the current preferences
        // against it to decide whether anything changed.
        savedCategories = ViewUtils.getFollowedCategories(preferences);
    }

    @OnClick (R.id.category_selection_cta) public void onDoneClicked(View view) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        ArrayList<String> categories = ViewUtils.getFollowedCategories(preferences);

        if (!categories.equals(savedCategories)) {
            Toast.makeText(Archer.getInstance(), getString(R.string.categories_saved), Toast.LENGTH_LONG).show();
        }

        finish();
    }

    /**
     * Splits the display width evenly, e.g. 1080 pixels over 2 columns gives 540 per column.
     */
    private int computeColumnWidth() {
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return (int) ((float) outSize.x / columnCount);
    }

    /**
     * One column per 400 pixels of width, at least two: 720 gives 1 and is raised to 2, while 1600
     * gives 4.
     */
    private int computeColumnCount() {
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        return Math.max(outSize.x / 400, 2);
    }

    /**
     * Sets the grid's bottom margin to the done button's height; once the window has focus the
     * button has been laid out, so getHeight no longer returns 0.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, doneButton.getHeight());
        listView.setLayoutParams(layoutParams);
    }

    @Override public String getRequestUrl() {
        return "Follow Categories Selection";
    }
}
