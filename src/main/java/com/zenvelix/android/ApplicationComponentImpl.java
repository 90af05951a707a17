/*
 * Wires the app's object graph: initialize builds one cached provider per shared service and one
 * members-injector per injectable type, and each inject overload hands its argument to the
 * matching injector so that object's fields are filled from those providers. Shared services (bus,
 * API service, Gson, converter, HTTP client, error handler, session, Picasso) are wrapped in
 * ScopedProvider, so one component hands out one instance of each. Subtype injectors are built
 * from their parent type's injector, and every provider or injector is captured by value when
 * passed on, so the order of assignments in initialize matters. Callers get a component from
 * create() or builder().build().
 */
package com.zenvelix.android;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.activities.AuthenticationActivity;
import com.zenvelix.android.activities.AuthenticationActivityInjector;
import com.zenvelix.android.activities.BaseActivity;
import com.zenvelix.android.activities.BaseActivityInjector;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.activities.CampaignActivityInjector;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.activities.DrawerActivityInjector;
import com.zenvelix.android.activities.FragmentNavigationActivity;
import com.zenvelix.android.activities.FragmentNavigationActivityInjector;
import com.zenvelix.android.activities.FullscreenVideoActivity;
import com.zenvelix.android.activities.FullscreenVideoActivityInjector;
import com.zenvelix.android.activities.SearchResultsActivity;
import com.zenvelix.android.adapters.CampaignAdapter;
import com.zenvelix.android.adapters.CampaignAdapter_MembersInjector;
import com.zenvelix.android.adapters.CampaignListAdapter;
import com.zenvelix.android.adapters.CampaignListAdapter_MembersInjector;
import com.zenvelix.android.adapters.CampaignUpdatesAdapter;
import com.zenvelix.android.adapters.CampaignUpdatesAdapter_MembersInjector;
import com.zenvelix.android.adapters.CategorySelectionRecyclerAdapter;
import com.zenvelix.android.adapters.CategorySelectionRecyclerAdapter_MembersInjector;
import com.zenvelix.android.adapters.CommentsAdapter;
import com.zenvelix.android.adapters.CommentsAdapter_MembersInjector;
import com.zenvelix.android.adapters.ContributionListAdapter;
import com.zenvelix.android.adapters.ContributionListAdapter_MembersInjector;
import com.zenvelix.android.adapters.ContributionsAdapter;
import com.zenvelix.android.adapters.ContributionsAdapter_MembersInjector;
import com.zenvelix.android.adapters.DashboardAdapter;
import com.zenvelix.android.adapters.DashboardAdapter_MembersInjector;
import com.zenvelix.android.adapters.ExploreCategoriesAdapter;
import com.zenvelix.android.adapters.ExploreCategoriesAdapter_MembersInjector;
import com.zenvelix.android.adapters.NavigationDrawerAdapter;
import com.zenvelix.android.adapters.NavigationDrawerAdapter_MembersInjector;
import com.zenvelix.android.adapters.recyclerview.rows.ActivityUpdateRow;
import com.zenvelix.android.adapters.recyclerview.rows.ActivityUpdateRowMembersInjector;
import com.zenvelix.android.adapters.rows.CommentCardRow;
import com.zenvelix.android.adapters.rows.CommentCardRowInjector;
import com.zenvelix.android.adapters.rows.ContributionDashboardCardRow;
import com.zenvelix.android.adapters.rows.ContributionDashboardCardRowInjector;
import com.zenvelix.android.adapters.rows.DashboardTransparentSectionRow;
import com.zenvelix.android.adapters.rows.DashboardTransparentSectionRowInjector;
import com.zenvelix.android.adapters.rows.FollowedCategoryCell;
import com.zenvelix.android.adapters.rows.FollowedCategoryCellInjector;
import com.zenvelix.android.adapters.rows.ForeverFundingHeaderRow;
import com.zenvelix.android.adapters.rows.ForeverFundingHeaderRowInjector;
import com.zenvelix.android.adapters.rows.SearchEndingCampaignRow;
import com.zenvelix.android.adapters.rows.SearchEndingCampaignRowInjector;
import com.zenvelix.android.adapters.rows.TransparentSectionRow;
import com.zenvelix.android.adapters.rows.TransparentSectionRowInjector;
import com.zenvelix.android.adapters.rows.UpdateCardRow;
import com.zenvelix.android.adapters.rows.UpdateCardRowInjector;
import com.zenvelix.android.fragments.ActivitiesFragment;
import com.zenvelix.android.fragments.ActivitiesFragmentMembersInjector;
import com.zenvelix.android.fragments.BaseFragment;
import com.zenvelix.android.fragments.BaseFragmentMembersInjector;
import com.zenvelix.android.fragments.CampaignDashboardFragment;
import com.zenvelix.android.fragments.CampaignDashboardFragmentMembersInjector;
import com.zenvelix.android.fragments.CampaignFragment;
import com.zenvelix.android.fragments.CampaignFragmentMembersInjector;
import com.zenvelix.android.fragments.CampaignListFragment;
import com.zenvelix.android.fragments.CampaignListFragmentMembersInjector;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragment;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragment.UpdateHeaderHolder;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragmentMembersInjector;
import com.zenvelix.android.fragments.CampaignUpdatesFragment;
import com.zenvelix.android.fragments.CampaignUpdatesFragmentMembersInjector;
import com.zenvelix.android.fragments.CommentsFragment;
import com.zenvelix.android.fragments.CommentsFragmentMembersInjector;
import com.zenvelix.android.fragments.ContributionsFragment;
import com.zenvelix.android.fragments.ContributionsFragmentMembersInjector;
import com.zenvelix.android.fragments.LoginFragment;
import com.zenvelix.android.fragments.LoginFragmentMembersInjector;
import com.zenvelix.android.fragments.LoginWallFragment;
import com.zenvelix.android.fragments.LoginWallFragmentMembersInjector;
import com.zenvelix.android.fragments.PaginatedFragment;
import com.zenvelix.android.fragments.PaginatedFragmentMembersInjector;
import com.zenvelix.android.fragments.PaginatedListFragment;
import com.zenvelix.android.fragments.ProfileFragment;
import com.zenvelix.android.fragments.ProfileFragmentMembersInjector;
import com.zenvelix.android.fragments.SettingsFragment;
import com.zenvelix.android.fragments.SettingsFragmentMembersInjector;
import com.zenvelix.android.fragments.SignUpFragment;
import com.zenvelix.android.fragments.SignUpFragmentMembersInjector;
import com.zenvelix.android.fragments.UpdateHeaderHolderMembersInjector;
import com.zenvelix.android.models.ApiSession;
import com.zenvelix.android.models.IGGRequestInterceptor;
import com.zenvelix.android.models.IGGRequestInterceptor_MembersInjector;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.IGGService_MembersInjector;
import com.zenvelix.android.models.bus.ValidationErrorEvent;
import com.zenvelix.android.models.bus.ValidationErrorEvent_MembersInjector;
import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.PushNotificationBuilder_MembersInjector;
import com.zenvelix.android.services.CampaignEndingService;
import com.zenvelix.android.services.CampaignEndingServiceInjector;
import com.zenvelix.android.widgets.ProgressWebViewClient;
import com.zenvelix.android.widgets.WebViewClientMembersInjector;
import com.zenvelix.android.widgets.TextSizeChangingTextView;
import com.zenvelix.android.widgets.TextSizeMembersInjector;

import retrofit.converter.GsonConverter;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

final public class ApplicationComponentImpl implements AppComponent {
  /**
   * Cached providers for shared services; each is assigned once in initialize as a ScopedProvider,
   * so every get() on the same component returns the instance created by the first call.
   */
  private Provider<Bus> busProvider;
  private Provider<IGGService> iggServiceProvider;
  private Provider<Gson> gsonProvider;
  private Provider<GsonConverter> gsonConverterProvider;
  private Provider<Picasso> picassoProvider;
  private Provider<OkHttpClient> okHttpClientProvider;
  private Provider<ApiErrorHandler> errorHandlerProvider;
  private Provider<ApiSession> apiSessionProvider;
  /**
   * Members-injectors, one per type accepted by an inject overload, except
   * paginatedListFragmentInjector, which only serves as a parent argument; all are fixed once
   * initialize returns.
   */
  private MembersInjector<Archer> archerMembersInjector;
  private MembersInjector<IGGService> iggServiceMembersInjector;
  private MembersInjector<CampaignEndingService> campaignEndingServiceInjector;
  private MembersInjector<PushNotificationBuilder> pushInjector;
  private MembersInjector<BaseActivity> activityBaseInjector;
  private MembersInjector<FullscreenVideoActivity> fullscreenVideoActivityInjector;
  private MembersInjector<AuthenticationActivity> authenticationActivityInjector;
  private MembersInjector<FragmentNavigationActivity> fragmentNavigationActivityInjector;
  private MembersInjector<SearchResultsActivity> searchResultsActivityInjector;
  private MembersInjector<CampaignActivity> campaignActivityInjector;
  private MembersInjector<DrawerActivity> drawerActivityInjector;
  private MembersInjector<BaseFragment> baseFragmentInjector;
  private MembersInjector<PaginatedListFragment> paginatedListFragmentInjector;
  private MembersInjector<CampaignListFragment> campaignListFragmentInjector;
  private MembersInjector<CampaignFragment> campaignFragmentInjector;
  private MembersInjector<SignUpFragment> signUpFragmentInjector;
  private MembersInjector<CampaignUpdatesFragment> campaignUpdatesFragmentInjector;
  private MembersInjector<ContributionsFragment> contributionsFragmentInjector;
  private MembersInjector<CommentsFragment> commentsFragmentInjector;
  private MembersInjector<ProfileFragment> profileFragmentInjector;
  private MembersInjector<LoginWallFragment> loginWallFragmentInjector;
  private MembersInjector<LoginFragment> loginFragmentInjector;
  private MembersInjector<CampaignDashboardFragment> campaignDashboardFragmentInjector;
  private MembersInjector<ActivitiesFragment> activitiesFragmentInjector;
  private MembersInjector<PaginatedFragment> paginatedFragmentInjector;
  private MembersInjector<CampaignUpdateWebViewFragment> campaignUpdateWebViewFragmentInjector;
  private MembersInjector<SettingsFragment> settingsFragmentInjector;
  private MembersInjector<CampaignAdapter> campaignAdapterInjector;
  private MembersInjector<CampaignListAdapter> campaignListAdapterInjector;
  private MembersInjector<CommentsAdapter> commentsAdapterInjector;
  private MembersInjector<ExploreCategoriesAdapter> exploreCategoriesAdapterInjector;
  private MembersInjector<ContributionsAdapter> contributionsAdapterInjector;
  private MembersInjector<ContributionListAdapter> contributionListAdapterInjector;
  private MembersInjector<CampaignUpdatesAdapter> campaignUpdatesAdapterInjector;
  private MembersInjector<CategorySelectionRecyclerAdapter> categorySelectionRecyclerAdapterInjector;
  private MembersInjector<DashboardAdapter> dashboardAdapterInjector;
  private MembersInjector<NavigationDrawerAdapter> navigationDrawerAdapterInjector;
  private MembersInjector<IGGRequestInterceptor> requestInterceptorInjector;
  private MembersInjector<ValidationErrorEvent> validationErrorEventInjector;
  private MembersInjector<TransparentSectionRow> transparentSectionRowInjector;
  private MembersInjector<ForeverFundingHeaderRow> foreverFundingHeaderRowInjector;
  private MembersInjector<FollowedCategoryCell> followedCategoryCellInjector;
  private MembersInjector<DashboardTransparentSectionRow> dashboardTransparentSectionRowInjector;
  private MembersInjector<ActivityUpdateRow> activityUpdateRowInjector;
  private MembersInjector<SearchEndingCampaignRow> searchEndingCampaignRowInjector;
  private MembersInjector<TextSizeChangingTextView> textSizeChangingTextViewInjector;
  private MembersInjector<CommentCardRow> commentCardRowInjector;
  private MembersInjector<UpdateCardRow> updateCardRowInjector;
  private MembersInjector<ContributionDashboardCardRow> contributionDashboardCardRowInjector;
  private MembersInjector<UpdateHeaderHolder> updateHeaderHolderInjector;
  private MembersInjector<ProgressWebViewClient> progressWebViewClientInjector;
  /**
   * Package-private; ComponentBuilder.build() calls it after making sure appModule is non-null,
   * which initialize relies on.
   */
  ApplicationComponentImpl(ComponentBuilder builder) {
    // Java assertions are off unless enabled at runtime, so a null builder normally passes this
    // line and fails with a NullPointerException when initialize reads builder.appModule.
    assert builder != null;
    initialize(builder);
  }

  /**
   * Returns a fresh builder whose appModule stays null unless code in this package sets it, in
   * which case build() supplies a default AppModule.
   */
  public static ComponentBuilder builder() {
    return new ComponentBuilder();
  }

  /**
   * Shortcut for builder().build() with the default module; each call creates a new component with
   * its own ScopedProvider caches, so singletons are not shared between two components.
   */
  public static AppComponent create() {
    return builder().build();
  }

  /**
   * Builds the graph in dependency order. A Provider or MembersInjector handed to a create() call
   * is captured as the value the field holds at that moment, so moving a line above the assignment
   * of something it receives would pass null.
   */
  private void initialize(final ComponentBuilder builder) {
    // The bus is assigned first because the API service, the error handler, the activity and
    // fragment roots, several adapters and most rows all take busProvider.
    this.busProvider = ScopedProvider.create(BusFactory.create(builder.appModule));
    // The API service provider receives only the bus here; the Gson, converter, HTTP client, error
    // handler and session are supplied through inject(IGGService) by iggServiceMembersInjector,
    // assigned further down.
    this.iggServiceProvider = ScopedProvider.create(IGGServiceFactory.create(builder.appModule, busProvider));
    // Gson must exist before the converter on the next line and before the Archer injector, both
    // of which capture gsonProvider.
    this.gsonProvider = ScopedProvider.create(GsonFactory.create(builder.appModule));
    // The converter is built from gsonProvider, so gsonProvider has to be assigned on an earlier
    // line.
    this.gsonConverterProvider = ScopedProvider.create(GsonConverterFactory.create(builder.appModule, gsonProvider));
    // Archer has no parent injector to run, hence the no-op first argument; it receives the API
    // service, bus, converter and Gson, all assigned above.
    this.archerMembersInjector = ArcherMembersInjector.create(MembersInjectors.noOp(), iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
    // One cached HTTP client feeds the session, the IGGService injector and Picasso below, so it
    // must precede all three.
    this.okHttpClientProvider = ScopedProvider.create(OkHttpClientFactory.create(builder.appModule));
    // The error handler is built from busProvider, so the events it posts go to this component's
    // cached bus.
    this.errorHandlerProvider = ScopedProvider.create(EventHandlerFactory.create(builder.appModule, busProvider));
    // The session is built from the HTTP client provider, which is why okHttpClientProvider is
    // assigned before it.
    this.apiSessionProvider = ScopedProvider.create(ApiSessionFactory.create(builder.appModule, okHttpClientProvider));
    // Captures five providers, so it can only be assigned after gson, converter, HTTP client,
    // error handler and session all exist; unlike most injectors here it takes no parent argument.
    this.iggServiceMembersInjector = IGGService_MembersInjector.create(gsonProvider, gsonConverterProvider, okHttpClientProvider, errorHandlerProvider, apiSessionProvider);
    // picassoProvider also reads okHttpClientProvider and must stay below it. It feeds most
    // adapters, rows and several fragments.
    this.picassoProvider = ScopedProvider.create(PicassoFactory.create(builder.appModule, okHttpClientProvider));
    // CampaignEndingService receives Gson and Picasso, with a no-op parent.
    this.campaignEndingServiceInjector = CampaignEndingServiceInjector.create(MembersInjectors.noOp(), gsonProvider, picassoProvider);
    // Push notification builders receive only Picasso.
    this.pushInjector = PushNotificationBuilder_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    // Root of the activity chain: BaseActivity receives the bus and API service, and this injector
    // is the parent argument of every activity injector below, either directly or through the
    // FragmentNavigationActivity injector.
    this.activityBaseInjector = BaseActivityInjector.create(MembersInjectors.noOp(), busProvider, iggServiceProvider);
    // Fullscreen video activities take the BaseActivity injector as parent, plus Gson and the bus.
    this.fullscreenVideoActivityInjector = FullscreenVideoActivityInjector.create(activityBaseInjector, gsonProvider, busProvider);
    // Authentication activities take the BaseActivity injector as parent, plus the bus.
    this.authenticationActivityInjector = AuthenticationActivityInjector.create(activityBaseInjector, busProvider);
    // FragmentNavigationActivity takes the BaseActivity injector plus Gson, and is itself the
    // parent for CampaignActivity and DrawerActivity, so it must stay above both.
    this.fragmentNavigationActivityInjector = FragmentNavigationActivityInjector.create(activityBaseInjector, gsonProvider);
    // delegatingTo reuses the BaseActivity injector directly, so injecting a SearchResultsActivity
    // fills only the fields that injector covers.
    this.searchResultsActivityInjector = MembersInjectors.delegatingTo(activityBaseInjector);
    // Two-level chain: CampaignActivity's parent argument is the FragmentNavigationActivity
    // injector, which was itself built on the BaseActivity one.
    this.campaignActivityInjector = CampaignActivityInjector.create(fragmentNavigationActivityInjector, busProvider);
    // DrawerActivity shares that FragmentNavigationActivity parent and takes the widest set among
    // the activities: bus, Picasso, converter and API service.
    this.drawerActivityInjector = DrawerActivityInjector.create(fragmentNavigationActivityInjector, busProvider, picassoProvider, gsonConverterProvider, iggServiceProvider);
    // Root of the fragment chain, supplying only the bus; every fragment injector below is built
    // on it, directly, through the paginated-list delegate, or through the PaginatedFragment
    // injector.
    this.baseFragmentInjector = BaseFragmentMembersInjector.create(MembersInjectors.noOp(), busProvider);
    // No inject overload uses this field; delegatingTo hands back the BaseFragment injector, and
    // the list fragments below pass it as their parent argument.
    this.paginatedListFragmentInjector = MembersInjectors.delegatingTo(baseFragmentInjector);
    // Campaign list fragments use the paginated-list parent and receive the API service, bus,
    // converter and Gson.
    this.campaignListFragmentInjector = CampaignListFragmentMembersInjector.create(paginatedListFragmentInjector, iggServiceProvider, busProvider, gsonConverterProvider, gsonProvider);
    // Campaign fragments use the BaseFragment parent and receive the API service, converter, Gson
    // and Picasso.
    this.campaignFragmentInjector = CampaignFragmentMembersInjector.create(baseFragmentInjector, iggServiceProvider, gsonConverterProvider, gsonProvider, picassoProvider);
    // Sign-up fragments receive the API service and Picasso.
    this.signUpFragmentInjector = SignUpFragmentMembersInjector.create(baseFragmentInjector, iggServiceProvider, picassoProvider);
    // Campaign update lists use the paginated-list parent with Gson, API service and converter.
    this.campaignUpdatesFragmentInjector = CampaignUpdatesFragmentMembersInjector.create(paginatedListFragmentInjector, gsonProvider, iggServiceProvider, gsonConverterProvider);
    this.contributionsFragmentInjector = ContributionsFragmentMembersInjector.create(paginatedListFragmentInjector, gsonProvider, gsonConverterProvider, iggServiceProvider);
    // Comments fragments are the only paginated-list fragments that also receive Picasso.
    this.commentsFragmentInjector = CommentsFragmentMembersInjector.create(paginatedListFragmentInjector, gsonConverterProvider, gsonProvider, iggServiceProvider, picassoProvider);
    this.profileFragmentInjector = ProfileFragmentMembersInjector.create(paginatedListFragmentInjector, iggServiceProvider, gsonConverterProvider, gsonProvider);
    // Login wall and login fragments, next line, each receive only Picasso besides the
    // BaseFragment parent.
    this.loginWallFragmentInjector = LoginWallFragmentMembersInjector.create(baseFragmentInjector, picassoProvider);
    this.loginFragmentInjector = LoginFragmentMembersInjector.create(baseFragmentInjector, picassoProvider);
    // Dashboard fragments receive the same four providers as campaign fragments: API service,
    // converter, Gson and Picasso.
    this.campaignDashboardFragmentInjector = CampaignDashboardFragmentMembersInjector.create(baseFragmentInjector, iggServiceProvider, gsonConverterProvider, gsonProvider, picassoProvider);
    // PaginatedFragment is a parent separate from PaginatedListFragment, built on the BaseFragment
    // injector with the converter; ActivitiesFragment's injector on the next line is built on it,
    // so this line must stay above that one.
    this.paginatedFragmentInjector = PaginatedFragmentMembersInjector.create(baseFragmentInjector, gsonConverterProvider);
    this.activitiesFragmentInjector = ActivitiesFragmentMembersInjector.create(paginatedFragmentInjector, iggServiceProvider);
    // Web-view update fragments receive the API service and converter.
    this.campaignUpdateWebViewFragmentInjector = CampaignUpdateWebViewFragmentMembersInjector.create(baseFragmentInjector, iggServiceProvider, gsonConverterProvider);
    // Settings fragments receive only Gson besides the BaseFragment parent.
    this.settingsFragmentInjector = SettingsFragmentMembersInjector.create(baseFragmentInjector, gsonProvider);
    // Adapter injectors all depend on picassoProvider. Some also take busProvider, and the
    // argument order follows each injector's create() signature.
    this.campaignAdapterInjector = CampaignAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider, busProvider);
    this.campaignListAdapterInjector = CampaignListAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.commentsAdapterInjector = CommentsAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.exploreCategoriesAdapterInjector = ExploreCategoriesAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.contributionsAdapterInjector = ContributionsAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.contributionListAdapterInjector = ContributionListAdapter_MembersInjector.create(MembersInjectors.noOp(), busProvider, picassoProvider);
    this.campaignUpdatesAdapterInjector = CampaignUpdatesAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider, busProvider);
    this.categorySelectionRecyclerAdapterInjector = CategorySelectionRecyclerAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider);
    this.navigationDrawerAdapterInjector = NavigationDrawerAdapter_MembersInjector.create(MembersInjectors.noOp(), busProvider, picassoProvider);
    this.dashboardAdapterInjector = DashboardAdapter_MembersInjector.create(MembersInjectors.noOp(), picassoProvider, busProvider);
    // The request interceptor injector takes no parent argument and receives the API service and
    // Gson.
    this.requestInterceptorInjector = IGGRequestInterceptor_MembersInjector.create(iggServiceProvider, gsonProvider);
    // ValidationErrorEvent is an injection target like the views: its injector has a no-op parent
    // and receives Gson and the API service.
    this.validationErrorEventInjector = ValidationErrorEvent_MembersInjector.create(MembersInjectors.noOp(), gsonProvider, iggServiceProvider);
    // Row and cell injectors from here on take providers only, with no parent argument, except the
    // text view and web view client, which take a no-op parent.
    this.transparentSectionRowInjector = TransparentSectionRowInjector.create(busProvider);
    // Among the single-provider rows, only this header row receives Picasso rather than the bus.
    this.foreverFundingHeaderRowInjector = ForeverFundingHeaderRowInjector.create(picassoProvider);
    this.followedCategoryCellInjector = FollowedCategoryCellInjector.create(busProvider);
    this.textSizeChangingTextViewInjector = TextSizeMembersInjector.create(MembersInjectors.noOp(), busProvider);
    this.commentCardRowInjector = CommentCardRowInjector.create(busProvider);
    this.contributionDashboardCardRowInjector = ContributionDashboardCardRowInjector.create(busProvider);
    this.searchEndingCampaignRowInjector = SearchEndingCampaignRowInjector.create(busProvider);
    this.dashboardTransparentSectionRowInjector = DashboardTransparentSectionRowInjector.create(busProvider);
    // ActivityUpdateRow and UpdateHeaderHolder, two lines below, both take Picasso and the bus, in
    // the argument order each create() signature expects.
    this.activityUpdateRowInjector = ActivityUpdateRowMembersInjector.create(picassoProvider, busProvider);
    this.updateCardRowInjector = UpdateCardRowInjector.create(busProvider);
    this.updateHeaderHolderInjector = UpdateHeaderHolderMembersInjector.create(busProvider, picassoProvider);
    // The web view client receives only the bus, with a no-op parent.
    this.progressWebViewClientInjector = WebViewClientMembersInjector.create(MembersInjectors.noOp(), busProvider);
  }

  /**
   * Fills an Archer with the API service, bus, converter and Gson; its injector's parent is a
   * no-op, so nothing else runs.
   */
  @Override
  public void inject(Archer archer) {
    archerMembersInjector.injectMembers(archer);
  }

  /**
   * Fills a given IGGService with Gson, converter, HTTP client, error handler and session; this
   * class never calls it on the instance from iggServiceProvider, so the caller decides which
   * instance gets filled.
   */
  @Override
  public void inject(IGGService service) {
    iggServiceMembersInjector.injectMembers(service);
  }

  /**
   * Gives a CampaignEndingService its Gson and Picasso.
   */
  @Override
  public void inject(CampaignEndingService service) {
    campaignEndingServiceInjector.injectMembers(service);
  }

  /**
   * Gives a PushNotificationBuilder its Picasso.
   */
  @Override
  public void inject(PushNotificationBuilder builder) {
    pushInjector.injectMembers(builder);
  }

  /**
   * Java picks the overload by static type, so a subclass passed here as a BaseActivity runs only
   * the BaseActivity injector and gets only the bus and API service.
   */
  @Override
  public void inject(BaseActivity activity) {
    activityBaseInjector.injectMembers(activity);
  }

  @Override
  public void inject(FullscreenVideoActivity fullscreenVideoActivity) {
    fullscreenVideoActivityInjector.injectMembers(fullscreenVideoActivity);
  }

  @Override
  public void inject(AuthenticationActivity authenticationActivity) {
    authenticationActivityInjector.injectMembers(authenticationActivity);
  }

  /**
   * CampaignActivity and DrawerActivity have their own overloads whose injectors were built on
   * this one, so they should be passed with their own static type.
   */
  @Override
  public void inject(FragmentNavigationActivity navigationActivity) {
    fragmentNavigationActivityInjector.injectMembers(navigationActivity);
  }

  /**
   * Runs the delegating injector, which is the BaseActivity injector itself, so this does the same
   * work as inject(BaseActivity).
   */
  @Override
  public void inject(SearchResultsActivity searchResultsActivity) {
    searchResultsActivityInjector.injectMembers(searchResultsActivity);
  }

  /**
   * Runs the two-level CampaignActivity injector, whose parent is the FragmentNavigationActivity
   * injector.
   */
  @Override
  public void inject(CampaignActivity campaignActivity) {
    campaignActivityInjector.injectMembers(campaignActivity);
  }

  /**
   * Runs the DrawerActivity injector, fed by bus, Picasso, converter and API service, with the
   * FragmentNavigationActivity injector as parent.
   */
  @Override
  public void inject(DrawerActivity mainActivity) {
    drawerActivityInjector.injectMembers(mainActivity);
  }

  /**
   * Same static-type rule as inject(BaseActivity): a fragment subclass passed as a BaseFragment
   * receives only the bus.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentInjector.injectMembers(baseFragment);
  }

  /**
   * Runs the injector built on the paginated-list delegate, which is the BaseFragment injector.
   */
  @Override
  public void inject(CampaignListFragment campaignListFragment) {
    campaignListFragmentInjector.injectMembers(campaignListFragment);
  }

  @Override
  public void inject(CampaignFragment campaignFragment) {
    campaignFragmentInjector.injectMembers(campaignFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    signUpFragmentInjector.injectMembers(signUpFragment);
  }

  @Override
  public void inject(CampaignUpdatesFragment campaignUpdatesFragment) {
    campaignUpdatesFragmentInjector.injectMembers(campaignUpdatesFragment);
  }

  @Override
  public void inject(ContributionsFragment contributionsFragment) {
    contributionsFragmentInjector.injectMembers(contributionsFragment);
  }

  @Override
  public void inject(CommentsFragment commentsFragment) {
    commentsFragmentInjector.injectMembers(commentsFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    profileFragmentInjector.injectMembers(profileFragment);
  }

  @Override
  public void inject(LoginWallFragment loginWallFragment) {
    loginWallFragmentInjector.injectMembers(loginWallFragment);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    loginFragmentInjector.injectMembers(loginFragment);
  }

  @Override
  public void inject(CampaignDashboardFragment campaignDashboardFragment) {
    campaignDashboardFragmentInjector.injectMembers(campaignDashboardFragment);
  }

  /**
   * Runs the ActivitiesFragment injector, whose parent is the PaginatedFragment injector and not
   * the paginated-list delegate.
   */
  @Override
  public void inject(ActivitiesFragment activitiesFragment) {
    activitiesFragmentInjector.injectMembers(activitiesFragment);
  }

  /**
   * Fills the converter and bus-level fields of a PaginatedFragment; ActivitiesFragment has its
   * own overload built on this injector.
   */
  @Override
  public void inject(PaginatedFragment paginatedFragment) {
    paginatedFragmentInjector.injectMembers(paginatedFragment);
  }

  @Override
  public void inject(CampaignUpdateWebViewFragment campaignUpdateWebViewFragment) {
    campaignUpdateWebViewFragmentInjector.injectMembers(campaignUpdateWebViewFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    settingsFragmentInjector.injectMembers(settingsFragment);
  }

  /**
   * The adapter overloads each run an injector with a no-op parent, fed by Picasso and, for some
   * adapters, the bus.
   */
  @Override
  public void inject(CampaignAdapter campaignAdapter) {
    campaignAdapterInjector.injectMembers(campaignAdapter);
  }

  @Override
  public void inject(CampaignListAdapter campaignListAdapter) {
    campaignListAdapterInjector.injectMembers(campaignListAdapter);
  }

  @Override
  public void inject(CommentsAdapter commentsAdapter) {
    commentsAdapterInjector.injectMembers(commentsAdapter);
  }

  @Override
  public void inject(ExploreCategoriesAdapter exploreCategoriesAdapter) {
    exploreCategoriesAdapterInjector.injectMembers(exploreCategoriesAdapter);
  }

  @Override
  public void inject(ContributionsAdapter contributionsAdapter) {
    contributionsAdapterInjector.injectMembers(contributionsAdapter);
  }

  @Override
  public void inject(ContributionListAdapter contributionListAdapter) {
    contributionListAdapterInjector.injectMembers(contributionListAdapter);
  }

  @Override
  public void inject(CampaignUpdatesAdapter baseCampaignUpdatesAdapter) {
    campaignUpdatesAdapterInjector.injectMembers(baseCampaignUpdatesAdapter);
  }

  @Override
  public void inject(CategorySelectionRecyclerAdapter categorySelectionAdapter) {
    categorySelectionRecyclerAdapterInjector.injectMembers(categorySelectionAdapter);
  }

  @Override
  public void inject(NavigationDrawerAdapter navigationDrawerAdapter) {
    navigationDrawerAdapterInjector.injectMembers(navigationDrawerAdapter);
  }

  @Override
  public void inject(DashboardAdapter dashboardAdapter) {
    dashboardAdapterInjector.injectMembers(dashboardAdapter);
  }

  /**
   * Fills a request interceptor with the API service and Gson.
   */
  @Override
  public void inject(IGGRequestInterceptor iggRequestInterceptor) {
    requestInterceptorInjector.injectMembers(iggRequestInterceptor);
  }

  /**
   * Fills a ValidationErrorEvent with Gson and the API service.
   */
  @Override
  public void inject(ValidationErrorEvent event) {
    validationErrorEventInjector.injectMembers(event);
  }

  /**
   * The row overloads from here down each run a single injector with no parent, so each fills only
   * the providers listed for it in initialize.
   */
  @Override
  public void inject(TransparentSectionRow transparentSectionRow) {
    transparentSectionRowInjector.injectMembers(transparentSectionRow);
  }

  @Override
  public void inject(ForeverFundingHeaderRow foreverFundingHeaderRow) {
    foreverFundingHeaderRowInjector.injectMembers(foreverFundingHeaderRow);
  }

  @Override
  public void inject(FollowedCategoryCell followedCategoryCell) {
    followedCategoryCellInjector.injectMembers(followedCategoryCell);
  }

  /**
   * The text view's injector has a no-op parent and receives only the bus.
   */
  @Override
  public void inject(TextSizeChangingTextView textSizeChangingTextView) {
    textSizeChangingTextViewInjector.injectMembers(textSizeChangingTextView);
  }

  @Override
  public void inject(CommentCardRow commentCardRow) {
    commentCardRowInjector.injectMembers(commentCardRow);
  }

  @Override
  public void inject(ContributionDashboardCardRow contributionDashboardCardRow) {
    contributionDashboardCardRowInjector.injectMembers(contributionDashboardCardRow);
  }

  @Override
  public void inject(SearchEndingCampaignRow searchEndingCampaignRow) {
    searchEndingCampaignRowInjector.injectMembers(searchEndingCampaignRow);
  }

  @Override
  public void inject(DashboardTransparentSectionRow row) {
    dashboardTransparentSectionRowInjector.injectMembers(row);
  }

  @Override
  public void inject(ActivityUpdateRow activityUpdateRow) {
    activityUpdateRowInjector.injectMembers(activityUpdateRow);
  }

  @Override
  public void inject(UpdateCardRow updateCardRow) {
    updateCardRowInjector.injectMembers(updateCardRow);
  }

  @Override
  public void inject(UpdateHeaderHolder updateHeaderHolder) {
    updateHeaderHolderInjector.injectMembers(updateHeaderHolder);
  }

  /**
   * Gives a ProgressWebViewClient its bus, the last of the overloads backed by a no-op parent.
   */
  @Override
  public void inject(ProgressWebViewClient progressWebViewClient) {
    progressWebViewClientInjector.injectMembers(progressWebViewClient);
  }
}
