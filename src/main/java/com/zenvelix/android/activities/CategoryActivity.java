/*
 * Shows the campaigns of one category in tabbed pages and lets the user follow or unfollow that
 * category. The category key and display name come from the launching intent on a first start and
 * from saved state afterwards; they drive the title, the pager adapter and the follow state. The
 * follow action reads the followed list from default shared preferences, toggles this key, updates
 * the menu icon and title, and writes the whole list back.
 */
package com.zenvelix.android.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignPagerAdapter;
import com.zenvelix.android.adapters.CampaignSortPagerAdapter;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.ViewUtils;

import java.util.ArrayList;

public class CategoryActivity extends FilterPagerActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;

    /**
     * The empty defaults only last when the intent has no extras; a bundle lacking these keys sets
     * them to null.
     */
    private String categoryKey = "";
    private String categoryName = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);
        ButterKnife.bind(this);

        // we want to load our important variables from our savedInstanceState if it exists
        // if it does not, then we have to perform our normal work on creation
        if (savedInstanceState != null) {
            categoryKey = savedInstanceState.getString("categoryKey");
            categoryName = savedInstanceState.getString("categoryName");
        } else {
            Bundle bundle = getIntent().getExtras();

            if (bundle != null) {
                categoryKey = bundle.getString("categoryKey");
                categoryName = bundle.getString("categoryName");
            }
        }

        // The adapter is built only after the key and name are loaded, since createAdapter reads
        // both; filterPager and slidingTabLayout belong to the superclass and are bound through
        // ButterKnife.bind above.
        pagerAdapter = createAdapter();
        filterPager.setAdapter(pagerAdapter);
        slidingTabLayout.setCustomTabView(R.layout.tab_item, R.id.pager_tab_textview);
        slidingTabLayout.setViewPager(filterPager);
        setSupportActionBar(toolbar);
        enableHomeUp();
    }

    /**
     * Sets the screen title from the display name. The key, after ViewUtils.formatCategoryName, is
     * what the pager adapter receives.
     */
    public CampaignSortPagerAdapter createAdapter() {
        setTitle(categoryName);
        String cleanCategoryName = ViewUtils.formatCategoryName(categoryKey);
        return new CampaignPagerAdapter(getSupportFragmentManager(), cleanCategoryName);
    }

    /**
     * Chooses the follow action's icon and title from whether the stored followed list contains
     * this key, so the menu opens in the saved state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_category, menu);
        SharedPreferences categoryPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        MenuItem action = menu.findItem(R.id.follow_category);
        ArrayList<String> followedCategories = ViewUtils.getFollowedCategories(categoryPrefs);

        // we are supposed to follow this category, show the check circle
        if (followedCategories.contains(categoryKey)) {
            action.setIcon(R.drawable.ic_action_check_white);
            action.setTitle(getString(R.string.following_category_content_description));
        } else {
            action.setIcon(R.drawable.ic_action_check_darkgenta);
            action.setTitle(getString(R.string.follow_this_category));
        }
        return true;
    }

    /**
     * Flips whether categoryKey is in the stored list and updates the action in place. The list is
     * saved in its toString form, e.g. "[tech, art]", under followed_categories. apply writes
     * asynchronously, so the change is visible in memory at once but reaches disk later.
     */
    public void toggleFollow(String categoryKey, MenuItem action) {
        SharedPreferences categoryPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor edit = categoryPrefs.edit();
        ArrayList<String> followedCategories = ViewUtils.getFollowedCategories(categoryPrefs);

        // if we are already following the category, unfollow it
        if (followedCategories.contains(categoryKey)) {
            followedCategories.remove(categoryKey);
            action.setIcon(R.drawable.ic_action_check_darkgenta);
            action.setTitle(getString(R.string.follow_this_category));
            AnalyticsTracker.trackEventWithLabel(getRequestUrl(), "Un-following", this.categoryKey);

        } else {
            // if we are not following the categorykey yet
            followedCategories.add(categoryKey);
            action.setIcon(R.drawable.ic_action_check_white);
            action.setTitle(getString(R.string.following_category_content_description));
            String toastMessage = String.format(getString(R.string.just_followed_category), categoryName);
            Toast.makeText(getApplicationContext(), toastMessage, Toast.LENGTH_SHORT).show();
            AnalyticsTracker.trackEventWithLabel(getRequestUrl(), "Following", this.categoryKey);

        }
        // either way, now we need to save the changes
        edit.putString("followed_categories", followedCategories.toString());
        edit.apply();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        boolean handled;

        if (itemId == android.R.id.home) {
            onBackPressed();
            handled = true;
        } else {
            // After the follow toggle the call still falls through to the superclass, whose return
            // value becomes the result.
            if (itemId == R.id.follow_category) {
                toggleFollow(categoryKey, item);
            }
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Also used as the analytics event category in toggleFollow.
     */
    @Override
    public String getRequestUrl() {
        return "Category";
    }

    /**
     * Saving both strings lets onCreate rebuild the title and adapter after recreation without the
     * intent.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("categoryKey", categoryKey);
        outState.putString("categoryName", categoryName);
    }
}
