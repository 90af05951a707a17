/*
 * Shows a paginated list of campaigns in one of several modes chosen by the "eventString"
 * argument: home recommendations, saved campaigns, or searches for category, location,
 * beyondSuccess and search. onCreate reads the mode, params and row layout from the arguments or
 * from saved state. onCreateView then either rebuilds rows from serialized list items or starts
 * the first load through showProgressIfEmpty, which calls applyDrawerSelection to pick a loader.
 * Each loader makes an Rx request on an io thread, converts the body on the main thread, adds rows
 * to the shared adapter, posts a CampaignsLoadedEvent on the bus and reports pagination and
 * completion to the superclass. Bus subscribers redraw rows on save, unsave and sign-out, and
 * saved mode swaps in an empty-state panel with explore or login buttons.
 */
package com.zenvelix.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.LatLng;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignListAdapter;
import com.zenvelix.android.adapters.rows.CampaignRow;
import com.zenvelix.android.helpers.AccessTokenStore;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.SearchViewHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.GoogleGeocodeResponse;
import com.zenvelix.android.models.IGGCampaignsResponse;
import com.zenvelix.android.models.IGGRecommendationResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.CampaignSavedEvent;
import com.zenvelix.android.models.bus.CampaignUnsavedEvent;
import com.zenvelix.android.models.bus.CampaignsLoadedEvent;
import com.zenvelix.android.models.bus.ExploreSelectedEvent;
import com.zenvelix.android.models.bus.MeUnloadedEvent;
import com.zenvelix.android.models.bus.RequestLoginToViewSavedCampaignsEvent;
import com.zenvelix.android.models.bus.ScrollEvent;
import com.zenvelix.android.models.bus.SearchEvent;
import com.zenvelix.android.models.bus.SelectedItemChangedEvent;
import com.zenvelix.android.models.bus.SelectedItemChangedEvent.DrawerItem;
import com.zenvelix.android.models.bus.ShowHamburgerEvent;
import com.zenvelix.android.services.LocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Implements OnRefreshListener so a swipe-to-refresh gesture calls onRefresh, which clears the
 * adapter after the superclass has handled the refresh.
 */
public class CampaignListFragment extends PaginatedListFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Maps a mode key to the category label used when tracking events; modes missing here, such as
     * "beyondSuccess" or "filter", fall through to the other branches of getCategoryName.
     */
    private static final Map<String, String> categoryTitles = new HashMap<String, String>();

    static {
        categoryTitles.put("loadRecommendations", "Home Feed");
        categoryTitles.put("category", "Category");
        categoryTitles.put("location", "Location");
        categoryTitles.put("loadSavedCampaigns", "Saved");
        categoryTitles.put("search", "Search");
    }

    @Bind(R.id.campaigns_list_loading)
    ProgressBar campaignsListLoading;
    @Bind(R.id.empty_saved)
    LinearLayout savedEmpty;
    @Bind(R.id.saved_empty_state_explore_button)
    TextView exploreButton;
    @Bind(R.id.saved_empty_state_login_button)
    TextView logInButton;
    @Inject
    IGGService service;
    @Inject
    Bus bus;
    @Inject
    GsonConverter gsonConverter;
    @Inject
    Gson gson;
    /**
     * Sort value for category and location instances; onCampaignsLoaded compares it with a
     * search's "sort" param to decide whether results belong to this fragment.
     */
    private String filter;
    /**
     * Mode key read from "eventString"; almost every method branches on it, so onCreate must set
     * it before views, menus or loads use it.
     */
    private String eventName;
    /**
     * Search parameters handed to SearchViewHelper.getSearchParams; their "sort" entry is also
     * used as the list view tag.
     */
    private Bundle params;
    private int listItemLayout;
    private Drawable loadingDrawable;
    /**
     * Snapshot of the followed categories, the baseline onResume compares against to decide
     * whether to reload.
     */
    private ArrayList<String> followedCategories;
    /**
     * Created once per fragment instance in setupList and kept across view recreation, so its rows
     * can outlive a destroyed view.
     */
    CampaignListAdapter adapter;

    /**
     * Builds a category-mode instance; the sort goes into both "filter" and params so incoming
     * search results can be matched back to this fragment, and analytics sending is switched off.
     */
    public static CampaignListFragment newCategoryInstance(String sort, String category) {
        CampaignListFragment lf = new CampaignListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("eventString", "category");
        arguments.putBoolean("sendGoogleAnalytics", false);
        arguments.putString("filter", sort);
        Bundle params = new Bundle();
        params.putString("sort", sort);
        params.putString("category", category);
        params.putInt("listViewItem", R.layout.partial_campaign_card);
        arguments.putBundle("params", params);
        lf.setArguments(arguments);
        return lf;
    }

    /**
     * Like the category factory, but params carry city and country; mode "location" sends it to
     * the default search branch of applyDrawerSelection.
     */
    public static CampaignListFragment newLocationInstance(String sort, String city, String country) {
        CampaignListFragment lf = new CampaignListFragment();
        Bundle arguments = new Bundle();
        arguments.putString("eventString", "location");
        arguments.putBoolean("sendGoogleAnalytics", false);
        arguments.putString("filter", sort);
        Bundle params = new Bundle();
        params.putString("sort", sort);
        params.putString("city", city);
        params.putString("country", country);
        params.putInt("listViewItem", R.layout.partial_campaign_card);
        arguments.putBundle("params", params);
        lf.setArguments(arguments);
        return lf;
    }

    /**
     * Gives a title only for the home, saved and beyondSuccess modes; every other mode returns 0.
     */
    @Override
    protected int getTitleRes() {
        return eventName.equals("loadRecommendations") ? R.string.recommended : eventName.equals("loadSavedCampaigns") ? R.string.saved_campaigns_title : eventName.equals("beyondSuccess") ? R.string.in_demand : 0;
    }

    /**
     * Looks up the mode in categoryTitles first. An empty or missing label falls back to the
     * filter value in "filter" mode; otherwise it logs a warning with the arguments and returns an
     * empty string. For example, "category" gives "Category", while "beyondSuccess" gives "".
     */
    @Override
    public String getCategoryName() {
        String category = categoryTitles.get(eventName);
        if (TextUtils.isEmpty(category)) {
            if (eventName.equals("filter")) {
                return filter;
            } else {
                Timber.w("GAV4: Category not defined for CampaignListFragment %s", getArguments());
                return "";
            }
        } else {
            return category;
        }
    }

    /**
     * Turns each adapter row of view type 1 into a JSON string, in the form onCreateView later
     * reads back with CampaignHelper.parseCampaigns. Only type 1 rows are cast to CampaignRow, so
     * other row types are skipped, and with no adapter yet the list is empty.
     */
    @Override
    protected ArrayList<String> buildListItems() {
        ArrayList<String> campaignList = new ArrayList<String>();

        if (adapter != null) {
            Campaign campaign;
            // don't go through the headers
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItemViewType(i) == 1)
                {
                    campaign = ((CampaignRow)adapter.getRow(i)).getCampaign();
                    campaignList.add(CampaignHelper.serializeCampaign(gson, campaign));
                }
            }
        }


        return campaignList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to happen here, before service, bus, gson or gsonConverter are used
        // anywhere else.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Archer.getInstance().getComponent().inject(this);
        // A fresh fragment reads its arguments; a recreated one reads the keys written in
        // onSaveInstanceState, so the two key sets must match.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            filter = arguments.getString("filter");
            // Defaults to true when the argument is absent; both factories set it to false.
            sendGoogleAnalytics = arguments.getBoolean("sendGoogleAnalytics", true);
            eventName = arguments.getString("eventString", "");
            params = arguments.getBundle("params");
            // Zero means no layout was given, so the card layout is used. The factories put
            // "listViewItem" inside params rather than at the top level, so for them this reads 0.
            listItemLayout = arguments.getInt("listViewItem") == 0 ? R.layout.partial_campaign_card : arguments.getInt("listViewItem");
            followedCategories = ViewUtils.getFollowedCategories(PreferenceManager.getDefaultSharedPreferences(Archer.getInstance()));
        } else {
            filter = savedInstanceState.getString("filter");
            sendGoogleAnalytics = savedInstanceState.getBoolean("sendGoogleAnalytics", true);
            eventName = savedInstanceState.getString("eventString", "");
            params = savedInstanceState.getBundle("params");
            // No zero fallback here, because onSaveInstanceState stores the layout id that was
            // already resolved.
            listItemLayout = savedInstanceState.getInt("listViewItem");
            followedCategories = savedInstanceState.getStringArrayList("currentFollowedCategories");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView runs for its side effects only; the layout actually returned is
        // inflated below.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_campaigns_list, container, false);
        ButterKnife.bind(this, v);

        loadingDrawable = v.getResources().getDrawable(R.drawable.custom_loading);
        campaignsListLoading.setIndeterminateDrawable(loadingDrawable);

        // On restore, rows are rebuilt from serialized items only when the kept adapter is empty,
        // so a kept adapter that has rows is reused unchanged.
        if (savedInstanceState != null) {
            setupList(v);
            if (hasListItems() && adapter.getCount() == 0) {
                if (eventName.equals("search")) {
                    // Search mode adds its ending row before the campaigns, just as
                    // onCampaignsLoaded adds it only while the adapter is empty.
                    adapter.addSearchEndingRow();
                }

                List<Campaign> campaigns = CampaignHelper.parseCampaigns(getListItems(), gson);
                adapter.addCampaignRows(campaigns);
                refreshRecommendations();
                restoreScrollPosition();
            }
        } else {
            setupList(v);
            // A fresh view with an empty adapter shows progress, and through the override below
            // this also starts the first load.
            if (adapter.getCount() == 0) {
                showProgressIfEmpty();
            }
        }

        // Overrides the flag set in onCreate, so only the home feed adds options menu items.
        setHasOptionsMenu(eventName.equals("loadRecommendations"));

        return v;
    }

    /**
     * Showing the panel hides the list, the loading spinner and the swipe indicator so nothing
     * stays drawn over it; hiding the panel leaves the spinner as it is.
     */
    private void setEmptyStateVisible(boolean visible) {
        if (visible) {
            listView.setVisibility(View.GONE);
            savedEmpty.setVisibility(View.VISIBLE);
            campaignsListLoading.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        } else {
            listView.setVisibility(View.VISIBLE);
            savedEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadingDrawable = null;

        // unbind sets the bound view fields to null, which is why updateEmptyState checks them
        // before using them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("sendGoogleAnalytics", sendGoogleAnalytics);
        outState.putString("filter", filter);
        outState.putString("eventString", eventName);
        outState.putBundle("params", params);
        outState.putInt("listViewItem", listItemLayout);
        // Keeps the onResume baseline, so a category change made while the fragment was recreated
        // still triggers a refresh.
        outState.putStringArrayList("currentFollowedCategories", followedCategories);
    }

    /**
     * Saved mode reloads on every resume. Other modes reload only when the followed categories in
     * preferences differ from the snapshot, and then take the new list as the baseline.
     * ArrayList.equals compares elements in order, so the same categories in a different order
     * also count as a change.
     */
    @Override
    public void onResume() {
        super.onResume();
        ArrayList<String> currentFollowedCategories = ViewUtils.getFollowedCategories(PreferenceManager.getDefaultSharedPreferences(Archer.getInstance()));
        if (eventName.equals("loadSavedCampaigns")) {
            loadSavedCampaigns();
        } else {
            if (!followedCategories.equals(currentFollowedCategories)) {
                followedCategories = currentFollowedCategories;
                onRefresh();
            }
        }

        // Posted on every resume, whatever the mode.
        bus.post(new ShowHamburgerEvent(true));
    }

    private void setupList(View v) {
        // Passes the list, swipe layout and loading view ids to the superclass; this must run
        // before the adapter is attached, since listView comes from it.
        bindViews(v, R.id.campaigns_list_view, R.id.swipe_layout, R.id.campaigns_list_loading);
        if (adapter == null) {
            adapter = new CampaignListAdapter(getActivity(), listItemLayout);
        }
        if (params != null) {
            listView.setTag(params.getString("sort"));
        }
        setupAdapter(adapter);
    }

    /**
     * Only the home feed has the category onboarding row: it is added while no categories are
     * followed and removed once any are.
     */
    final void refreshRecommendations() {
        if (eventName.equals("loadRecommendations")) {
            if (!Archer.getInstance().hasFollowedCategories()) {
                adapter.addCategoryOnboardingRow();
            } else if (Archer.getInstance().hasFollowedCategories()) {
                adapter.removeCategoryOnboardingRow();
            }
        }
    }

    /**
     * For the home feed, the category toggle is hidden while the search field has focus and shown
     * again when focus leaves; other modes use the superclass menu.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        if (eventName.equals("loadRecommendations")) {
            inflater.inflate(R.menu.category_toggle, menu);

            final MenuItem categoryItem = menu.findItem(R.id.category_toggle);
            MenuItem searchItem = menu.findItem(R.id.launch_search);
            SearchView searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        categoryItem.setVisible(false);
                    } else {
                        categoryItem.setVisible(true);
                    }
                }
            });
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Picks the loader for the mode; home and saved also post a SelectedItemChangedEvent for the
     * drawer.
     */
    private void applyDrawerSelection() {
        // Ensure selected drawer item is highlighted
        if (eventName.equals("loadRecommendations")) {
            bus.post(new SelectedItemChangedEvent(DrawerItem.HOME));
            loadRecommendations();
        } else if (eventName.equals("loadSavedCampaigns")) {
            bus.post(new SelectedItemChangedEvent(DrawerItem.SAVE));
            loadSavedCampaigns();
        } else if (eventName.equals("beyondSuccess")) {
            listView.setTag("beyondSuccess");
            loadSearchResults(params);
        } else {
            // Every other mode, including category and location, reads params here without a null
            // check, so it needs a params bundle; both factories provide one.
            listView.setTag(params.getString("sort"));
            loadSearchResults(params);
        }
    }

    /**
     * Category mode accepts results only from a SearchEvent whose "sort" equals this fragment's
     * filter. For example, filter "popular" with an event sort of "newest" adds nothing. Other
     * modes append every campaign, and a still-empty search list gets its ending row first. The
     * exact class comparison excludes subclasses of SearchEvent.
     */
    private void onCampaignsLoaded(CampaignsLoadedEvent event) {
        if (TextUtils.equals(eventName, "category") && event.getSource() != null && event.getSource().getClass() == SearchEvent.class && ((SearchEvent) event.getSource()).getParams() != null) {
            String sort = (String) ((SearchEvent) event.getSource()).getParams().get("sort");
            if (sort != null && sort.equals(filter)) {
                adapter.addCampaignRows(event.getCampaigns());
            }
        } else {
            if (TextUtils.equals(eventName, "search") && adapter.getCount() == 0) {
                adapter.addSearchEndingRow();
            }
            adapter.addCampaignRows(event.getCampaigns());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Save and unsave both redraw the rows, then track the tap under this screen's category name.
     */
    @Subscribe
    public void updateSavedCampaign(CampaignSavedEvent event) {
        adapter.notifyDataSetChanged();
        AnalyticsTracker.trackCampaignEvent(getCategoryName(), "Tap Save FAB", event.getCampaign());
    }

    @Subscribe
    public void updateUnsavedCampaign(CampaignUnsavedEvent event) {
        adapter.notifyDataSetChanged();
        AnalyticsTracker.trackCampaignEvent(getCategoryName(), "Tap UnSave FAB", event.getCampaign());
    }

    /**
     * Smooth-scrolls to whatever position the event carries.
     */
    @Subscribe
    public void scrollToTop(ScrollEvent event) {
        listView.smoothScrollToPosition(event.getPosition());
    }

    /**
     * Saved mode drops all rows on sign-out and redraws the empty state, which picks its button
     * from Archer's login state.
     */
    @Subscribe
    public void onSignOut(MeUnloadedEvent event) {
        adapter.notifyDataSetChanged();
        if (eventName.equals("loadSavedCampaigns")) {
            adapter.clearRows();
            updateEmptyState();
        }
    }

    /**
     * Returns early when the views are unbound, for example when a request completes after
     * onDestroyView. With no rows, the panel shows with the explore button for a logged-in user
     * and the login button otherwise. With rows, the list is shown only to a logged-in user, and
     * the panel otherwise.
     */
    final void updateEmptyState() {
        if (exploreButton == null || savedEmpty == null || logInButton == null) {
            return;
        }
        boolean isLoggedIn = Archer.getInstance().isLoggedIn();
        if (adapter.getCount() == 0) {
            if (isLoggedIn) {
                exploreButton.setVisibility(View.VISIBLE);
                logInButton.setVisibility(View.GONE);
            } else {
                logInButton.setVisibility(View.VISIBLE);
                exploreButton.setVisibility(View.GONE);
            }
            setEmptyStateVisible(true);
        } else {
            setEmptyStateVisible(!isLoggedIn);
        }
    }

    /**
     * Builds the query map from the bundle, fetches the current page on an io thread and handles
     * it on the main thread; the subscription is registered through addSubscription. Errors are
     * logged and passed to onCompleted, so onLoadComplete runs for failures as well.
     */
    private void loadSearchResults(final Bundle bundle) {
        final Map<String, Object> searchParams = SearchViewHelper.getSearchParams(bundle);
        addSubscription(service.getApi().search(searchParams, getPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onNext(Response o) {
                        handleSearchResponse(o);
                    }

                    @Override
                    public void onCompleted() {
                        onLoadComplete();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t, "Search request failed");
                        onCompleted();
                    }

                    public void handleSearchResponse(Response response) {
                        try {
                            IGGCampaignsResponse campaignsResponse = (IGGCampaignsResponse) gsonConverter.fromBody(response.getBody(), IGGCampaignsResponse.class);

                            // Wrapping searchParams in a SearchEvent lets category fragments match
                            // the results by sort in onCampaignsLoaded.
                            CampaignsLoadedEvent campaignsLoadedEvent = new CampaignsLoadedEvent(campaignsResponse.getCampaigns(), new SearchEvent(searchParams));

                            // The rows are added locally before the event is posted, and
                            // pagination is applied last.
                            onCampaignsLoaded(campaignsLoadedEvent);

                            bus.post(campaignsLoadedEvent);
                            applyPagination(campaignsResponse.getPagination());
                        } catch (ConversionException exception) {
                            // A body that cannot be converted takes the same path as a network
                            // error.
                            onError(exception);
                        }
                    }
                }));
    }

    /**
     * Without a stored access token, no request is sent: the rows are cleared and the empty state
     * is shown immediately.
     */
    private void loadSavedCampaigns() {
        if (!AccessTokenStore.hasAccessToken()) {
            adapter.clearRows();
            updateEmptyState();
            return;
        }
        addSubscription(service.getApi().getSavedCampaigns(Me.getAccessToken(), page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onNext(Response o) {
                        handleSavedResponse(o);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion, including after an error, ends loading first and then
                        // updates the empty state from the final row count.
                        onLoadComplete();
                        updateEmptyState();
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e(t, "Failed to get saved campaigns");
                        onCompleted();
                    }

                    public void handleSavedResponse(Response response) {
                        try {
                            IGGCampaignsResponse savedCampaignsResponse = (IGGCampaignsResponse) gsonConverter.fromBody(response.getBody(), IGGCampaignsResponse.class);
                            CampaignsLoadedEvent campaignsLoadedEvent = new CampaignsLoadedEvent(savedCampaignsResponse.getCampaigns());
                            onCampaignsLoaded(campaignsLoadedEvent);
                            bus.post(campaignsLoadedEvent);
                            applyPagination(savedCampaignsResponse.getPagination());
                        } catch (ConversionException exception) {
                            onError(exception);
                        }
                    }
                }));
    }

    /**
     * Sends the followed categories as slugs produced by ViewUtils.formatCategoryName. With a
     * location fix, the coordinates are reverse geocoded first and flatMap passes the resulting
     * city to getRecommendations; without one, the city is an empty string.
     */
    private void loadRecommendations() {
        ArrayList<String> categories = ViewUtils.getFollowedCategories(PreferenceManager.getDefaultSharedPreferences(Archer.getInstance()));
        final ArrayList<String> categorySlugs = new ArrayList<String>();
        for (String rawCategory : categories) {
            categorySlugs.add(ViewUtils.formatCategoryName(rawCategory));
        }

        LocationService locationService = new LocationService(getActivity());
        LatLng location = new LatLng();
        boolean hasLocation = false;
        // A latitude or longitude of exactly 0 counts as no fix, so a point on the equator or the
        // prime meridian is sent without a city.
        if (locationService.isPermissionGranted() && locationService.getLatitude() != 0 && locationService.getLongitude() != 0) {
            hasLocation = true;
            location.setLatitude(locationService.getLatitude());
            location.setLongitude(locationService.getLongitude());
        }
        Observable<Response> observable;
        if (hasLocation) {
            // Coordinates are sent as "lat,lng", for example "51.5,-0.12", together with the
            // device language.
            observable = service.getGoogleGeocodeApi().getGeoCode(location.getLatitude() + "," + location.getLongitude(),
                    Locale.getDefault().getLanguage(),
                    "YOUR_GOOGLE_API_KEY")
                    .flatMap(new Func1<Response, Observable<Response>>() {
                        @Override
                        public Observable<Response> call(Response items) {
                            return fetchCityRecommendations(items);
                        }

                        public Observable<Response> fetchCityRecommendations(Response geocodeResponse) {
                            String cityName = "";
                            // A geocode body that cannot be converted leaves the city empty
                            // instead of failing the chain.
                            try {
                                cityName = ((GoogleGeocodeResponse) gsonConverter.fromBody(geocodeResponse.getBody(), GoogleGeocodeResponse.class)).getCity();
                            } catch (ConversionException ignored) {
                            }
                            return service.getApi().getRecommendations(cityName, categorySlugs.toArray(new String[categorySlugs.size()]));

                        }
                    });
        } else {
            observable = service.getApi().getRecommendations("", categorySlugs.toArray(new String[categorySlugs.size()]));
        }
        addSubscription(observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Response>() {
                            @Override
                            public void onNext(Response o) {
                                handleRecommendationsResponse(o);
                            }

                            @Override
                            public void onCompleted() {
                                onLoadComplete();
                            }

                            @Override
                            public void onError(Throwable t) {
                                Timber.e(t, "Failed to get recommendations");
                                onCompleted();
                            }

                            public void handleRecommendationsResponse(Response response) {
                                try {
                                    IGGRecommendationResponse recommendationResponse = (IGGRecommendationResponse) gsonConverter.fromBody(response.getBody(), IGGRecommendationResponse.class);
                                    // Recommendations replace the rows instead of appending; the
                                    // onboarding row is then checked again and the list jumps back
                                    // to the top.
                                    adapter.clearRows();
                                    adapter.addCampaignRows(recommendationResponse.getCampaigns());
                                    adapter.notifyDataSetChanged();
                                    refreshRecommendations();
                                    listView.setSelectionFromTop(0, 0);
                                    // Record the event for generic recommendations
                                    bus.post(new CampaignsLoadedEvent(recommendationResponse.getCampaigns()));
                                } catch (ConversionException exception) {
                                    onError(exception);
                                }
                            }
                        })
        );
    }

    /**
     * Search mode never loads further pages; every other mode uses the superclass paging.
     */
    @Override
    protected void loadMore() {
        if (eventName.equalsIgnoreCase("search")) {
            return;
        }
        super.loadMore();
    }

    /**
     * Home, saved and beyondSuccess have fixed names, and filter mode uses the label
     * AnalyticsTracker.sortLabels holds for the sort. Any other mode logs a warning and uses the
     * mode string itself, so a category instance is named "category".
     */
    @Override
    public String getScreenName() {
        String screenName;
        // Set google analytics screenName
        String sort = "";
        if (params != null) {
            sort = params.getString("sort");
        }
        if (eventName.equalsIgnoreCase("loadRecommendations")) {
            screenName = "Home Feed";
        } else if (eventName.equalsIgnoreCase("loadSavedCampaigns")) {
            screenName = "Saved List";
        } else if (eventName.equalsIgnoreCase("filter")) {
            screenName = AnalyticsTracker.sortLabels.get(sort);
        } else if (eventName.equalsIgnoreCase("beyondSuccess")) {
            screenName = "Beyond Success";
        } else {
            Timber.w("GAV4:%s not logged. %s", eventName, getArguments());
            screenName = eventName;
        }
        return screenName;
    }

    /**
     * Rows are cleared after the superclass refresh, so the next load fills an empty adapter.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        adapter.clearRows();
    }

    /**
     * Every call that shows the initial progress also starts the mode's load.
     */
    @Override
    protected void showProgressIfEmpty() {
        super.showProgressIfEmpty();
        applyDrawerSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are acted on. Code 105 is the one
        // onRequestLoginToViewSavedCampaigns passes to startAuthenticationForResult, so a
        // successful login reloads the saved list.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 104) {
                Campaign saveCampaign = data.getParcelableExtra("campaign");
                // Save from list view
                service.saveCampaign(saveCampaign);
            } else if (requestCode == 105) {
                // Load from saved view
                loadSavedCampaigns();
            }
        }
    }

    /**
     * The explore and login taps are posted on the bus instead of being handled here, so any
     * subscriber of these events can react.
     */
    @OnClick(R.id.saved_empty_state_explore_button)
    public void onSavedEmptyStateExploreButtonClicked() {
        bus.post(new ExploreSelectedEvent());
        AnalyticsTracker.trackEvent("Saved", "Tap Explore Campaigns");
    }

    @OnClick(R.id.saved_empty_state_login_button)
    public void onSavedEmptyStateLoginButtonClicked() {
        bus.post(new RequestLoginToViewSavedCampaignsEvent());
        AnalyticsTracker.trackEvent("Saved", "Tap Login");
    }

    /**
     * When this fragment is registered on the bus, it receives the login request posted by its own
     * button and starts authentication with code 105, which onActivityResult handles.
     */
    @Subscribe
    public void onRequestLoginToViewSavedCampaigns(RequestLoginToViewSavedCampaignsEvent event) {
        AuthenticationLauncher.startAuthenticationForResult(this, 105);
    }
}
