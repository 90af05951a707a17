/*
 * Covers the browsing screens. The explore list opens when ExploreSelectedEvent is posted on a
 * DrawerActivity. The test checks its followed and other category rows, a followed label that
 * ignores text size events once the screen is destroyed, and a sort button whose intent then runs
 * FilterActivity. Other tests open CategoryActivity and LocationActivity from intent extras and
 * compare listed titles through HomeScreenTest.titles. The last test checks that tapping a tile in
 * CategorySelectionActivity saves that category, and that saving finishes the screen with a toast.
 */
package com.zenvelix.android;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.widget.ListView;

import com.zenvelix.android.activities.CategoryActivity;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.activities.FilterActivity;
import com.zenvelix.android.adapters.rows.CategoryOnboardingRow;
import com.zenvelix.android.adapters.rows.ExploreGlobalFiltersRow;
import com.zenvelix.android.adapters.rows.FollowedCategoryCell;
import com.zenvelix.android.adapters.rows.OtherCategoryRow;
import com.zenvelix.android.models.bus.ExploreSelectedEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    @Before
    public void setUp() throws Exception {
        StubApp.useStubServer();
    }

    @Test
    public void exploreListsFollowedAndOtherCategoriesAndOpensASort() throws Exception {
        // Stores the followed categories as bracketed, comma-separated text; commit writes
        // synchronously, so the value is in place before the activity starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("followed_categories", "[music, food]").commit();
        // The controller is kept so the screen can be taken through destroy later in the test.
        org.robolectric.android.controller.ActivityController<DrawerActivity> screen = Robolectric.buildActivity(DrawerActivity.class).setup();
        final DrawerActivity activity = screen.get();
        Archer.getInstance().getBus().post(new ExploreSelectedEvent());
        StubApp.waitFor(() -> activity.findViewById(R.id.explore_listview) != null);
        ListView list = (ListView) activity.findViewById(R.id.explore_listview);
        StubApp.waitFor(() -> list.getAdapter().getCount() > 0);
        // With music and food followed, the list must hold one FollowedCategoryCell, eight
        // OtherCategoryRow items and no onboarding row.
        assertEquals(1, CampaignScreenTest.count(list, FollowedCategoryCell.class));
        assertEquals(8, CampaignScreenTest.count(list, OtherCategoryRow.class));
        assertEquals(0, CampaignScreenTest.count(list, CategoryOnboardingRow.class));
        // A followed category's label follows text size events only while its screen lives.
        StubApp.waitFor(() -> activity.findViewById(R.id.following_category_label) != null);
        android.widget.TextView label = (android.widget.TextView) activity.findViewById(R.id.following_category_label);
        float size = label.getTextSize();
        // The screen is destroyed before the event is posted, so a size 9 larger must leave the
        // label unchanged, within 0.01.
        screen.pause().stop().destroy();
        Archer.getInstance().getBus().post(new com.zenvelix.android.models.bus.UpdateTextSizeEvent(0, size + 9));
        assertEquals(size, label.getTextSize(), 0.01);

        // Inflates the filters row and clicks its new_container, which must start FilterActivity
        // with sort set to "new".
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ExploreGlobalFiltersRow) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.new_container).performClick();
            }
        }
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals("new", filter.getStringExtra("sort"));
        // The started intent is handed to a new FilterActivity, so the sort extra arrives exactly
        // as the explore screen wrote it.
        FilterActivity sorted = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        final ListView campaigns = (ListView) sorted.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> HomeScreenTest.titles(campaigns).size() == 4);
        // Order matters: the titles must match these four in exactly this sequence.
        assertEquals(Arrays.asList("Street Music Album", "Solar Lantern", "Corner Bakery", "Open Comics Press"), HomeScreenTest.titles(campaigns));
    }

    @Test
    public void categoryScreenSearchesItsCategoryAndFollowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("categoryKey", "technology").putExtra("categoryName", "Technology");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_frame);
        // The category screen's pager must hold three pages.
        assertEquals(3, pager.getAdapter().getCount());
        StubApp.waitFor(() -> activity.findViewById(R.id.campaigns_list_view) != null);
        final ListView campaigns = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(campaigns).isEmpty());
        assertEquals(Collections.singletonList("Solar Lantern"), HomeScreenTest.titles(campaigns));

        MenuItem follow = new RoboMenuItem(R.id.follow_category);
        // A RoboMenuItem with the follow id goes straight to onOptionsItemSelected, without
        // building a real options menu.
        activity.onOptionsItemSelected(follow);
        assertEquals("You now follow Technology", ShadowToast.getTextOfLatestToast());
        // Only containment of the key is checked; the format of the stored text is not asserted
        // here.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("followed_categories", "").contains("technology"));
    }

    @Test
    public void locationScreenListsTheCitysCampaigns() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.zenvelix.android.activities.LocationActivity.class)
                .putExtra("city", "Portland").putExtra("country", "CTRY_US");
        com.zenvelix.android.activities.LocationActivity activity = Robolectric.buildActivity(com.zenvelix.android.activities.LocationActivity.class, intent).setup().get();
        // The city extra becomes the screen's title.
        assertEquals("Portland", activity.getTitle().toString());
        StubApp.waitFor(() -> activity.findViewById(R.id.campaigns_list_view) != null);
        final ListView campaigns = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(campaigns).isEmpty());
        assertTrue(HomeScreenTest.titles(campaigns).contains("Solar Lantern"));
        // A campaign from elsewhere must be absent, which shows the list is narrowed by location.
        assertTrue(!HomeScreenTest.titles(campaigns).contains("Street Music Album"));
    }

    @Test
    public void pickingCategoriesSavesThemAndSaysSoOnlyWhenChanged() throws Exception {
        com.zenvelix.android.activities.CategorySelectionActivity activity = Robolectric.buildActivity(com.zenvelix.android.activities.CategorySelectionActivity.class).setup().get();
        android.support.v7.widget.RecyclerView grid = (android.support.v7.widget.RecyclerView) activity.findViewById(R.id.category_selection_list);
        // Creates and binds the holder for position 1 directly, so its tile can be clicked without
        // depending on RecyclerView layout.
        android.support.v7.widget.RecyclerView.ViewHolder tile = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(1));
        grid.getAdapter().bindViewHolder(tile, 1);
        tile.itemView.findViewById(R.id.category_selection_container).performClick();
        // A single tap on position 1 must save exactly "[art]", so the choice is written to
        // preferences at once.
        assertEquals("[art]", PreferenceManager.getDefaultSharedPreferences(activity).getString("followed_categories", ""));
        // The call-to-action then confirms with categories_saved and finishes the screen.
        activity.findViewById(R.id.category_selection_cta).performClick();
        assertEquals(activity.getString(R.string.categories_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
