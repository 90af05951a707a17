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
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("followed_categories", "[music, food]").commit();
        final DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Archer.getInstance().getBus().post(new ExploreSelectedEvent());
        StubApp.waitFor(() -> activity.findViewById(R.id.explore_listview) != null);
        ListView list = (ListView) activity.findViewById(R.id.explore_listview);
        StubApp.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals(1, CampaignScreenTest.count(list, FollowedCategoryCell.class));
        assertEquals(8, CampaignScreenTest.count(list, OtherCategoryRow.class));
        assertEquals(0, CampaignScreenTest.count(list, CategoryOnboardingRow.class));

        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof ExploreGlobalFiltersRow) {
                list.getAdapter().getView(i, null, list).findViewById(R.id.new_container).performClick();
            }
        }
        Intent filter = shadowOf(activity).getNextStartedActivity();
        assertEquals("new", filter.getStringExtra("sort"));
        FilterActivity sorted = Robolectric.buildActivity(FilterActivity.class, filter).setup().get();
        final ListView campaigns = (ListView) sorted.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> HomeScreenTest.titles(campaigns).size() == 4);
        assertEquals(Arrays.asList("Street Music Album", "Solar Lantern", "Corner Bakery", "Open Comics Press"), HomeScreenTest.titles(campaigns));
    }

    @Test
    public void categoryScreenSearchesItsCategoryAndFollowsIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("categoryKey", "technology").putExtra("categoryName", "Technology");
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.fragment_frame);
        assertEquals(3, pager.getAdapter().getCount());
        StubApp.waitFor(() -> activity.findViewById(R.id.campaigns_list_view) != null);
        final ListView campaigns = (ListView) activity.findViewById(R.id.campaigns_list_view);
        StubApp.waitFor(() -> !HomeScreenTest.titles(campaigns).isEmpty());
        assertEquals(Collections.singletonList("Solar Lantern"), HomeScreenTest.titles(campaigns));

        MenuItem follow = new RoboMenuItem(R.id.follow_category);
        activity.onOptionsItemSelected(follow);
        assertEquals("You now follow Technology", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getString("followed_categories", "").contains("technology"));
    }
}
