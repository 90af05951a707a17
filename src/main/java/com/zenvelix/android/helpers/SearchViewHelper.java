/*
 * Configures a SearchView and pulls search parameters out of a Bundle. configureSearchView binds
 * the view to the searchable configuration of SearchResultsActivity. It then restyles the inner
 * text field, cursor, plate and submit area, which it finds by their ids. getSearchParams keeps
 * only the recognized search keys from the given arguments.
 */
package com.zenvelix.android.helpers;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.SearchResultsActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class SearchViewHelper {

    private static final String tag = SearchViewHelper.class.getSimpleName();

    private SearchViewHelper() {}

    /**
     * The eight argument keys that getSearchParams passes through; any other Bundle key is
     * dropped.
     */
    private static Set<String> searchParamKeys =
            new HashSet<>(Arrays.asList("page", "title", "sort",
                    "category", "city", "country", "ongoing", "status"));

    public static Map<String, Object> getSearchParams(Bundle searchArguments) {
        Map<String, Object> filterMap = new HashMap<>();
        for (String key : searchArguments.keySet()) {
            if (searchParamKeys.contains(key)) {
                // Values keep whatever type they had in the Bundle, and a missing key is simply
                // absent from the map.
                filterMap.put(key, searchArguments.get(key));
            }
        }
        return filterMap;
    }

    public static void configureSearchView(AppCompatActivity context, SearchView searchView) {
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the search icon is tapped, the view is widened to full width so the text
                // field fills the space.
                v.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }
        });

        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        ComponentName componentName = new ComponentName(context, SearchResultsActivity.class);
        // Binding the searchable info of SearchResultsActivity lets submitted queries be
        // dispatched to that activity.
        SearchableInfo searchableInfo = searchManager.getSearchableInfo(componentName);
        searchView.setSearchableInfo(searchableInfo);

        Resources res = context.getResources();
        // These ids name the SearchView's internal child views. findViewById returns null if the
        // layout lacks one, and the calls that follow would then throw.
        AutoCompleteTextView searchText = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
        searchText.setTextColor(res.getColor(R.color.white));
        searchText.setHintTextColor(res.getColor(R.color.hint_white));

        // If the current API is older than Lollipop, set the cursor color
        if (Build.VERSION.SDK_INT < 21) {
            try {
                // Before API 21 the cursor drawable can only be set through TextView's private
                // field, so it is reached by reflection; any failure is logged and the default
                // cursor stays.
                Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
                cursorField.setAccessible(true);
                cursorField.set(searchText, R.drawable.cursor);
            } catch (Exception e) {
                Log.e(tag, "unable to set cursor color");
            }
        }

        // Set the hint for the search view
        searchText.setHint(R.string.search_hint);

        // Set the background of the search plate to our custom one
        View plate = searchView.findViewById(R.id.search_plate);
        plate.setBackgroundResource(R.drawable.search_edit_plate);

        View submitArea = searchView.findViewById(R.id.submit_area);
        submitArea.setBackgroundResource(R.color.gogenta);
    }
}
