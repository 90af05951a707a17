/*
 * Declares the injection entry points for the app. Each inject method takes an object that already
 * exists and fills its injected fields. Archer.onCreate builds the implementation through
 * ApplicationComponentImpl.create(), and other classes reach it through getComponent().
 * Activities, adapters, list rows, fragments, services, models, push and widget classes are all
 * filled this way rather than constructed by the container. A class needs a matching overload here
 * before it can call getComponent().inject(this).
 */
package com.zenvelix.android;

import com.zenvelix.android.activities.AuthenticationActivity;
import com.zenvelix.android.activities.BaseActivity;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.activities.FragmentNavigationActivity;
import com.zenvelix.android.activities.FullscreenVideoActivity;
import com.zenvelix.android.activities.SearchResultsActivity;
import com.zenvelix.android.adapters.CampaignAdapter;
import com.zenvelix.android.adapters.CampaignListAdapter;
import com.zenvelix.android.adapters.CampaignUpdatesAdapter;
import com.zenvelix.android.adapters.CategorySelectionRecyclerAdapter;
import com.zenvelix.android.adapters.CommentsAdapter;
import com.zenvelix.android.adapters.ContributionListAdapter;
import com.zenvelix.android.adapters.ContributionsAdapter;
import com.zenvelix.android.adapters.DashboardAdapter;
import com.zenvelix.android.adapters.ExploreCategoriesAdapter;
import com.zenvelix.android.adapters.NavigationDrawerAdapter;
import com.zenvelix.android.adapters.recyclerview.rows.ActivityUpdateRow;
import com.zenvelix.android.adapters.rows.CommentCardRow;
import com.zenvelix.android.adapters.rows.ContributionDashboardCardRow;
import com.zenvelix.android.adapters.rows.DashboardTransparentSectionRow;
import com.zenvelix.android.adapters.rows.FollowedCategoryCell;
import com.zenvelix.android.adapters.rows.ForeverFundingHeaderRow;
import com.zenvelix.android.adapters.rows.SearchEndingCampaignRow;
import com.zenvelix.android.adapters.rows.TransparentSectionRow;
import com.zenvelix.android.adapters.rows.UpdateCardRow;
import com.zenvelix.android.fragments.ActivitiesFragment;
import com.zenvelix.android.fragments.BaseFragment;
import com.zenvelix.android.fragments.CampaignDashboardFragment;
import com.zenvelix.android.fragments.CampaignFragment;
import com.zenvelix.android.fragments.CampaignListFragment;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragment;
import com.zenvelix.android.fragments.CampaignUpdatesFragment;
import com.zenvelix.android.fragments.CommentsFragment;
import com.zenvelix.android.fragments.ContributionsFragment;
import com.zenvelix.android.fragments.LoginFragment;
import com.zenvelix.android.fragments.LoginWallFragment;
import com.zenvelix.android.fragments.PaginatedFragment;
import com.zenvelix.android.fragments.ProfileFragment;
import com.zenvelix.android.fragments.SettingsFragment;
import com.zenvelix.android.fragments.SignUpFragment;
import com.zenvelix.android.models.IGGRequestInterceptor;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.bus.ValidationErrorEvent;
import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.services.CampaignEndingService;
import com.zenvelix.android.widgets.ProgressWebViewClient;
import com.zenvelix.android.widgets.TextSizeChangingTextView;

public interface AppComponent {
    /**
     * Archer.onCreate calls this right after create(). The lines after it use bus and service, so
     * those must be set by this call.
     */
    void inject(Archer target);
    void inject(AuthenticationActivity target);
    void inject(CampaignActivity target);
    void inject(DrawerActivity target);
    void inject(FullscreenVideoActivity target);
    void inject(SearchResultsActivity target);
    /**
     * Overloads are chosen by the static type of the argument. A subclass with no overload of its
     * own binds to its nearest listed supertype, such as BaseActivity or BaseFragment, and gets
     * only the fields that supertype declares.
     */
    void inject(BaseActivity target);
    void inject(FragmentNavigationActivity target);
    void inject(CampaignUpdatesAdapter target);
    void inject(CategorySelectionRecyclerAdapter target);
    void inject(CampaignAdapter target);
    void inject(DashboardAdapter target);
    void inject(CampaignListAdapter target);
    void inject(CommentsAdapter target);
    void inject(ContributionsAdapter target);
    void inject(NavigationDrawerAdapter target);
    void inject(ExploreCategoriesAdapter target);
    void inject(ActivityUpdateRow target);
    void inject(CommentCardRow target);
    void inject(ContributionDashboardCardRow target);
    void inject(FollowedCategoryCell target);
    void inject(ForeverFundingHeaderRow target);
    void inject(SearchEndingCampaignRow target);
    void inject(UpdateCardRow target);
    void inject(DashboardTransparentSectionRow target);
    void inject(TransparentSectionRow target);
    void inject(ContributionListAdapter target);
    /**
     * Fragments are listed beside their base types BaseFragment and PaginatedFragment. A fragment
     * that appears here is injected with its own fields, not just the inherited ones.
     */
    void inject(ActivitiesFragment target);
    void inject(CampaignDashboardFragment target);
    void inject(CampaignFragment target);
    void inject(CampaignListFragment target);
    /**
     * A nested holder needs its own entry, because injecting the outer fragment does not reach
     * fields of a separate holder instance.
     */
    void inject(CampaignUpdateWebViewFragment.UpdateHeaderHolder target);
    void inject(CampaignUpdateWebViewFragment target);
    void inject(CommentsFragment target);
    void inject(ContributionsFragment target);
    void inject(LoginFragment target);
    void inject(LoginWallFragment target);
    void inject(SettingsFragment target);
    void inject(SignUpFragment target);
    void inject(BaseFragment target);
    void inject(CampaignUpdatesFragment target);
    void inject(PaginatedFragment target);
    void inject(ProfileFragment target);
    /**
     * The remaining entries cover non-UI objects such as the request interceptor, the service, a
     * bus event, the push builder, a service, a text view and a web view client. Each is injected
     * after it is constructed, so each instance has to be passed in explicitly.
     */
    void inject(IGGRequestInterceptor requestInterceptor);

    void inject(IGGService iggService);

    void inject(ValidationErrorEvent validationErrorEvent);

    /**
     * Archer.initUrbanAirship creates PushNotificationBuilder inside the ready callback with the
     * Archer context. This overload lets such an instance be filled after construction.
     */
    void inject(PushNotificationBuilder pushNotificationBuilder);

    void inject(CampaignEndingService campaignEndingService);

    void inject(TextSizeChangingTextView textSizeChangingTextView);

    /**
     * Adding a new injectable class means adding an overload here with its exact type. Otherwise
     * the call resolves to a supertype's overload, or it does not compile at all.
     */
    void inject(ProgressWebViewClient progressWebViewClient);
}
