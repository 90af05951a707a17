/*
 * Hosts the main screen: a toolbar, an optional side drawer and one content frame whose fragment
 * is swapped for home, explore, saved, activity, profile and campaign screens. Drawer choices,
 * sign-out, deep links and other screens reach it as bus events, and each handler calls a show
 * method that replaces the fragment and records the choice in currentSelectedItem. That index is
 * saved across recreation and drives both back-button routing and search visibility. A Realm
 * change listener, and the resume and drawer setup steps, post the push inbox count on the bus.
 * onActivityNotification turns that count into the navigation icon. Campaign contributions and
 * comments opened from a launch intent are fetched over the network and parsed before their
 * fragment is shown.
 */
package com.zenvelix.android.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.facebook.appevents.AppEventsLogger;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignContainer;
import com.zenvelix.android.adapters.NavigationDrawerAdapter;
import com.zenvelix.android.adapters.rows.ActivityItemRow;
import com.zenvelix.android.fragments.ActivitiesFragment;
import com.zenvelix.android.fragments.CampaignDashboardFragment;
import com.zenvelix.android.fragments.CampaignListFragment;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragment;
import com.zenvelix.android.fragments.CommentsFragment;
import com.zenvelix.android.fragments.ContributionsFragment;
import com.zenvelix.android.fragments.ExploreFragment;
import com.zenvelix.android.fragments.ProfileFragment;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.helpers.SearchViewHelper;
import com.zenvelix.android.interfaces.CampaignHolder;
import com.zenvelix.android.interfaces.Expirable;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Environment;
import com.zenvelix.android.models.IGGCampaignResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.ActivityNotificationEvent;
import com.zenvelix.android.models.bus.ActivitySelectedEvent;
import com.zenvelix.android.models.bus.AuthenticationErrorEvent;
import com.zenvelix.android.models.bus.CampaignClickedEvent;
import com.zenvelix.android.models.bus.ExploreSelectedEvent;
import com.zenvelix.android.models.bus.HomeSelectedEvent;
import com.zenvelix.android.models.bus.MeLoadedEvent;
import com.zenvelix.android.models.bus.MeUnloadedEvent;
import com.zenvelix.android.models.bus.SavedSelectedEvent;
import com.zenvelix.android.models.bus.ShowAddCommentDialogEvent;
import com.zenvelix.android.models.bus.ShowCampaignEvent;
import com.zenvelix.android.models.bus.ShowCampaignUpdateEvent;
import com.zenvelix.android.models.bus.ShowCommentsEvent;
import com.zenvelix.android.models.bus.ShowHamburgerEvent;
import com.zenvelix.android.models.bus.ShowProfileEvent;
import com.zenvelix.android.models.bus.ShowSettingsFragmentEvent;
import com.zenvelix.android.models.bus.SignOutEvent;
import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.RealmSession;

import io.realm.RealmChangeListener;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DrawerActivity extends FragmentNavigationActivity {

    @Bind(R.id.toolbar)         Toolbar toolbar;
    @Bind(R.id.drawer_layout)   DrawerLayout drawerLayout;
    @Bind(R.id.drawer_listview) ListView drawerListView;

    Bus bus;
    IGGService iggService;
    GsonConverter gsonConverter;
    Picasso picasso;
    NavigationDrawerAdapter drawerAdapter;
    /**
     * Stays null when the layout has no drawer, so every use checks for null or first checks
     * drawerLayout.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Which screen is shown: -1 for none or a campaign screen, 0 profile, 1 home, 2 explore, 3
     * saved, 4 activity. The show methods skip rebuilding a screen that is already current.
     */
    private int currentSelectedItem = -1;
    /**
     * Held so onDestroy can remove the same listener instance it added.
     */
    private RealmChangeListener realmListener;
    private RealmSession realmSession;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before anything that uses bus, iggService or gsonConverter, and
        // setupDrawer already uses bus.
        Archer.getInstance().getComponent().inject(this);

        setContentView(R.layout.activity_drawer);
        // Binding must run before setSupportActionBar and the adapter setup, which read the bound
        // toolbar and list view.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The adapter starts with the current inbox count so the drawer shows it from the first
        // frame.
        drawerAdapter =
                new NavigationDrawerAdapter(PushNotificationBuilder.
                        getInboxCount());
        drawerListView.setAdapter(drawerAdapter);

        setupDrawer();

        registerRealmListener();

        // On a first launch the launch intent picks the screen. On recreation only the saved index
        // is restored.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Uri deepLinkUri = intent.getData();
            // See if there was a request for analytics tracked from
            // elsewhere in the app.
            String event = intent.getStringExtra("googleEvent");
            String category = intent.getStringExtra("googleCategory");
            if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(category)) {
                AnalyticsTracker.trackEvent(category, event);
                // The extras are removed after tracking so a later re-read of this intent does not
                // record the same event twice.
                intent.removeExtra("googleEvent");
                intent.removeExtra("googleCategory");
            }

            String requestedParams = intent.getStringExtra("launchWith");

            // In the "explore" case the adapter is told as well, so the drawer highlights the row.
            // The "activity" case does not update the adapter here.
            if (TextUtils.equals(requestedParams, "explore")) {
                onExploreSelected(null);
                drawerAdapter.onExploreSelected(null);
            } else if (TextUtils.equals(requestedParams, "activity")) {
                onActivitySelected(null);
            } else if (TextUtils.equals(requestedParams, "dashboard") ||
                    TextUtils.equals(requestedParams, "contributions") ||
                    TextUtils.equals(requestedParams, "comments")) {
                // These three values need a campaign id, so they share the path onNewIntent uses.
                handleLaunchIntent(intent);
            } else {
                // Any other or missing launchWith value shows home. A deep link with a campaignId
                // query parameter then opens that campaign on top. For example, a link ending in
                // ?campaignId=abc starts CampaignActivity with the extra "campaignId" set to
                // "abc".
                onHomeSelected(null);
                drawerAdapter.onHomeSelected(null);
                if (deepLinkUri != null) {
                    String url = deepLinkUri.toString();
                    String campaignId = deepLinkUri.getQueryParameter("campaignId");
                    if (!TextUtils.isEmpty(campaignId)) {
                        Intent campaignActivity = new Intent(this, CampaignActivity.class);
                        campaignActivity.putExtra("campaignId", campaignId);
                        startActivity(campaignActivity);
                    }
                }
            }
        } else {
            // Only the drawer highlight is set here, for indexes 0 to 3. Index -1 and index 4
            // leave the adapter as it is, and no fragment is created in this branch.
            currentSelectedItem = savedInstanceState.getInt("currentSelectedItem");
            switch (currentSelectedItem) {
                case 0:
                    drawerAdapter.onProfileSelected(null);
                    break;
                case 1:
                    drawerAdapter.onHomeSelected(null);
                    break;
                case 2:
                    drawerAdapter.onExploreSelected(null);
                    break;
                case 3:
                    drawerAdapter.onSavedSelected(null);
                    break;
            }
        }
    }

    private void registerRealmListener() {
        // The listener is kept in realmListener and passed to addChangeListener. On each change, a
        // fresh inbox count goes to bus, so the navigation icon can follow new pushes.
        realmSession = Archer.getInstance().getRealmSession();
        realmListener = new RealmChangeListener() {
            @Override public void onChange() {
                bus.post(new ActivityNotificationEvent(PushNotificationBuilder.getInboxCount()));
            }
        };
        realmSession.addChangeListener(realmListener);
    }

    @Override protected void onDestroy() {
        // The listener goes with the screen, so a recreated one does not add a second.
        realmSession.removeChangeListener(realmListener);
        // The session is closed after the listener is removed, and before super.onDestroy.
        realmSession.close();
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled login, leave the screen unchanged. A
        // successful profile login shows home, not the profile.
        switch (resultCode) {
            case RESULT_OK:
                // Returning from the login started for the activity list (102)
                // or for the profile (106)
                switch (requestCode) {
                    case 102:
                        showActivities();
                        break;
                    case 106:
                        showRecommendations();
                        break;
                }
        }
    }

    @Override protected void onResume() {
        super.onResume();
        // The app events logger is only activated in production, paired with deactivateApp in
        // onPause.
        if (Environment.getInstance().production()) {
            AppEventsLogger.activateApp(this);
        }
        Archer.getInstance().postUaRegistrationEvent();
        // The inbox count is posted again on each resume, so the icon reflects pushes that arrived
        // while the screen was in the background.
        bus.post(new ActivityNotificationEvent(
                PushNotificationBuilder.getInboxCount()));
    }

    @Override protected void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. The campaigns are refreshed on every start
        // from whatever user object Archer holds, which may be null.
        drawerAdapter.register();
        drawerAdapter.updateCampaigns(Archer.getInstance().getMe());
    }

    @Override protected void onStop() {
        super.onStop();
        drawerAdapter.unregister();
    }

    @Override protected void onPause() {
        if (Environment.getInstance().production()) {
            AppEventsLogger.deactivateApp(this);
        }
        super.onPause();
    }

    /**
     * This screen loads nothing itself. Its content comes from the fragments it shows.
     */
    @Override protected void loadData() {
    }

    @Override public String getRequestUrl() { return null; }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_drawer, menu);

        final MenuItem item = menu.findItem(R.id.launch_search);
        final SearchView actionView = (SearchView) item.getActionView();
        // Returning true from both callbacks marks them handled. An empty query is ignored, but it
        // is still reported as handled.
        actionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                if (!query.isEmpty()) {
                    Intent queryIntent = new Intent(Archer.getInstance(),
                                                    SearchResultsActivity.class);
                    queryIntent.setAction("com.google.android.gms.actions.SEARCH_ACTION");
                    queryIntent.putExtra(SearchManager.QUERY, query);
                    startActivity(queryIntent);
                    // After the results screen starts, the search view is collapsed back to its
                    // icon so it is closed on return.
                    actionView.setIconified(true);
                    if (item != null) item.collapseActionView();
                }
                return true;
            }

            @Override public boolean onQueryTextChange(String newText) { return true; }
        });
        // Gaining focus toggles the keyboard. Losing focus collapses the view to its icon.
        actionView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    toggleKeyboard();
                } else {
                    actionView.setIconified(true);
                }
            }
        });
        SearchViewHelper.configureSearchView(this, actionView);

        // Search is hidden on the saved and activity screens
        switch (currentSelectedItem) {
            case 3:
            case 4:
                item.setVisible(false);
                break;
            default:
                item.setVisible(true);
                break;
        }

        return true;
    }

    @Override public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.popup_profile, menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Shared handling runs first. The framework's default runs only when handleMenuItem
        // returns false.
        return handleMenuItem(item) || super.onOptionsItemSelected(item);
    }

    @Override public boolean onContextItemSelected(MenuItem item) {
        return handleMenuItem(item) || super.onContextItemSelected(item);
    }

    /**
     * Returns true when the item was consumed. For the home item, the drawer toggle gets it first.
     * Only if the toggle is absent or declines does it become a back press, and the method then
     * returns false.
     */
    private boolean handleMenuItem(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                //handle the navigation drawer
                if (drawerToggle == null || !drawerToggle.onOptionsItemSelected(item)) {
                    //handle the back button
                    onBackPressed();
                    handled = false;
                }
                break;
            case R.id.launch_search:
                // Clicked on the magnifying glass to search
                Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                AnalyticsTracker.trackFragmentEvent(current, "Tap Search");
                break;
            case R.id.category_toggle:
                startActivity(new Intent(this, CategorySelectionActivity.class));
                Fragment visibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                AnalyticsTracker.trackFragmentEvent(visibleFragment, "Tap Edit Followed Categories");
                break;
            case R.id.preferences:
                startActivity(new Intent(this, PreferencesActivity.class));
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (drawerToggle != null) drawerToggle.onConfigurationChanged(newConfig);
    }

    private void setupDrawer() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Without a drawer layout the toolbar keeps the up arrow enabled above and no toggle is
        // made.
        if (drawerLayout != null) {
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                    R.string.open,
                    R.string.closed){

                @Override public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    Fragment currentFragment =
                            getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                    AnalyticsTracker.trackFragmentEvent(currentFragment,
                            "Open Drawer");

                    // The user is reloaded only when signed in with at least one campaign, so the
                    // campaign rows in the drawer can be refreshed when it opens.
                    Me me = Archer.getInstance().getMe();
                    if (me != null && me.getCampaignsCount() > 0) {
                        iggService.loadMe(Me.getAccessToken());
                    }

                    invalidateOptionsMenu();
                }

                @Override public void onDrawerSlide(View drawerView, float slideOffset) {
                    // The slide offset is replaced with 0, which holds the toggle's indicator in
                    // its closed-drawer position while the drawer moves.
                    super.onDrawerSlide(drawerView, 0);
                }
            };
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerLayout.setDrawerListener(drawerToggle);
            // The up arrow is switched off again once the toggle exists, so the drawer indicator
            // shows in its place.
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            // Refresh the notification indicator on the navigation icon.
            bus.post(new ActivityNotificationEvent(PushNotificationBuilder.
                    getInboxCount()));
        }
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Sync the toggle state after onRestoreInstanceState has occurred.
        if (drawerToggle != null) drawerToggle.syncState();
    }

    @Subscribe
    public void onActivityNotification(ActivityNotificationEvent
                                                     activityEvent) {
        // Update the icon when a new notification is received
        if (toolbar != null) {
            // For example, a count of 3 shows the menu icon with the notification mark, and a
            // count of 0 shows the plain menu icon.
            if (activityEvent.getActivityCount() > 0) {
                toolbar.setNavigationIcon(R.drawable.ic_menu_notification);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_menu);
            }
        }
    }

    @Subscribe
    public void authenticationErrorReceived(AuthenticationErrorEvent
                                                    authenticationErrorEvent) {
        Toast.makeText(getApplicationContext(),
                authenticationErrorEvent.getMessage(),
                Toast.LENGTH_LONG).show();

        // The error is shown first, then a sign-out event is posted. onLogout in this class
        // subscribes to that type.
        bus.post(new SignOutEvent());
    }

    @Subscribe
    public void onMeLoaded(MeLoadedEvent meLoadedEvent) {
        // The adapter gets the freshly loaded user's campaigns and redraws the list.
        drawerAdapter.updateCampaigns(meLoadedEvent.getMe());
        drawerAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onMeUnloaded(MeUnloadedEvent signOutEvent) {
        // After sign-out the app goes home, and the campaign rows are cleared by passing null.
        bus.post(new HomeSelectedEvent());
        drawerAdapter.updateCampaigns(null);
        drawerAdapter.notifyDataSetChanged();
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @OnClick(R.id.send_feedback)
    public void onSendFeedbackClicked() {
        // Builds a mailto URI with an encoded subject. The body holds blank lines for the user's
        // text, then the device maker and model, the build version, the SDK level and the locale.
        // The choice of email app is left to a chooser.
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SENDTO);
        StringBuilder uriText = new StringBuilder();

        // Build the Email Address
        uriText.append("mailto:");
        uriText.append("support@feedback.example");

        // Add the subject
        uriText.append("?subject=");
        uriText.append(Uri.encode("Fundwell Android App Feedback"));

        // Add the Body
        uriText.append("&body=");

        // Add some blank space for the user's comments
        uriText.append("\n\n\n\n");

        // Add the device make and model
        uriText.append(Build.MANUFACTURER).append(' ');
        uriText.append(Build.DEVICE);

        // Add the app version
        uriText.append("\nBuild version: ").append("1.4.3")
                .append(" (").append(40).append(")");

        // Add the OS version
        uriText.append("\nOS version: ").append(Build.VERSION.SDK_INT);

        // Add the Language
        Configuration configuration = Resources.getSystem()
                                                 .getConfiguration();
        uriText.append("\nLanguage: ").append(configuration.locale);

        // Set the Uri
        emailIntent.setData(Uri.parse(uriText.toString()));

        startActivity(Intent.createChooser(emailIntent,
                "Choose an email client"));
        AnalyticsTracker.trackEvent("Drawer", "Send Feedback");
    }

    @Subscribe
    public void onLogout(SignOutEvent signOutEvent) {
        // Home is only rebuilt when the toolbar title differs from the app name. The drawer closes
        // and the "Tap Home" event is tracked either way.
        if (!getSupportActionBar().getTitle().equals(getString(R.string.app_name))) {
            showRecommendations();
        }
        closeDrawer();

        drawerAdapter.notifyDataSetChanged();

        AnalyticsTracker.trackEvent("Drawer", "Tap Home");
    }

    @Subscribe
    public void onHomeSelected(HomeSelectedEvent homeEvent) {
        showRecommendations();
        closeDrawer();
    }

    @Subscribe
    public void onExploreSelected(ExploreSelectedEvent exploreEvent) {
        showExplore();
        closeDrawer();
    }

    @Subscribe
    public void onSavedSelected(SavedSelectedEvent savedEvent) {
        showSaved();
        closeDrawer();
    }

    @Subscribe
    public void onActivitySelected(ActivitySelectedEvent activityEvent) {
        // A signed-out user is sent to login with request 102, and onActivityResult shows the
        // activity list on success.
        if (Archer.getInstance().isLoggedIn()) {
            showActivities();
        } else {
            AuthenticationLauncher.startAuthenticationForResult(this,
                    102);
        }
        closeDrawer();
    }

    @Subscribe
    public void onShowProfile(ShowProfileEvent showProfileEvent) {
        // A non-empty access token counts as signed in. The profile is shown directly, and the
        // index is set to 0 afterward.
        String accessToken = Me.getAccessToken();
        if (!TextUtils.isEmpty(accessToken)) {
            drawerAdapter.onProfileSelected(null);
            showFragment(new ProfileFragment(), false);
            closeDrawer();
            currentSelectedItem = 0;
        } else {
            closeDrawer();
            AuthenticationLauncher.startAuthenticationForResult(this,
                    106);
        }
    }

    private void showRecommendations() {
        // The home list is a CampaignListFragment whose "eventString" argument selects which
        // campaigns it loads, with each item using the campaign card layout.
        if (currentSelectedItem != 1) {
            Bundle arguments = new Bundle();
            arguments.putString("eventString",
                    "loadRecommendations");
            arguments.putInt("listViewItem",
                    R.layout.partial_campaign_card);
            Fragment fragment = new CampaignListFragment();
            fragment.setArguments(arguments);

            showFragment(fragment, false);

            currentSelectedItem = 1;
        }
    }

    private void showExplore() {
        if (currentSelectedItem != 2) {
            showFragment(ExploreFragment.newInstance(), false);
            AnalyticsTracker.trackEvent("Drawer", "Tap Explore");

            currentSelectedItem = 2;
        }
    }

    private void showSaved() {
        if (currentSelectedItem != 3) {
            // Same list fragment as home, with a different load event. Only the index check tells
            // the two apart.
            Bundle arguments = new Bundle();
            arguments.putString("eventString",
                    "loadSavedCampaigns");
            arguments.putInt("listViewItem",
                    R.layout.partial_campaign_card);
            Fragment fragment = new CampaignListFragment();
            fragment.setArguments(arguments);

            showFragment(fragment, false);
            AnalyticsTracker.trackEvent("Drawer", "Saved");

            currentSelectedItem = 3;
        }
    }

    private void showActivities() {
        // Notifications are cleared only when the drawer's activity row shows a positive count.
        // This runs even when the activity screen is already current.
        ActivityItemRow activityRow = drawerAdapter.getActivityRow();
        if (activityRow != null && activityRow.getActivityCount() > 0) {
            PushNotificationBuilder.clearAll();
        }
        if (currentSelectedItem != 4) {
            showFragment(new ActivitiesFragment(), false);
            AnalyticsTracker.trackEvent("Drawer", "Activity");

            currentSelectedItem = 4;
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent, then it is routed like a
        // launch intent.
        setIntent(intent);
        handleLaunchIntent(intent);
    }

    private void handleLaunchIntent(Intent intent) {
        // An intent without extras, or with an unknown launchWith, does nothing here.
        if (intent.getExtras() != null) {
            if (TextUtils.equals(intent.getStringExtra("launchWith"), "dashboard")) {
                String campaignId = intent.getStringExtra("campaignId");
                String campaignTitle = intent.getStringExtra("campaignTitle");
                // The dashboard case needs no network call: id and title come from the extras,
                // with an empty tracking label. onCampaignClicked is called directly, not through
                // the bus.
                CampaignClickedEvent event = new CampaignClickedEvent(campaignId, campaignTitle, "");
                onCampaignClicked(event);
                drawerAdapter.onCampaignDashboardSelected(event);
            } else if (TextUtils.equals(intent.getStringExtra("launchWith"), "contributions")) {
                String campaignId = intent.getStringExtra("campaignId");
                // The campaign is fetched on the io scheduler and delivered on the main thread, so
                // the fragment change in onNext runs on the UI thread. The subscription is kept in
                // subscriptions.
                subscriptions.add(iggService.getApi().getCampaign(campaignId,
                                Me.getAccessToken())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<Response>() {

                            @Override public void onCompleted() {
                            }

                            @Override public void onError(Throwable e) {
                            }

                            @Override public void onNext(Response r) {
                                try {
                                    // The raw response body is parsed into IGGCampaignResponse. A
                                    // ConversionException is handed to onError instead of escaping
                                    // onNext.
                                    IGGCampaignResponse response =
                                            (IGGCampaignResponse)
                                                    gsonConverter.fromBody(
                                                    r.getBody(),
                                                    IGGCampaignResponse.
                                                            class);
                                    Campaign
                                            campaign =
                                            response.getCampaign();
                                    CampaignClickedEvent event = new
                                            CampaignClickedEvent(campaign.getId(),
                                            campaign.getTitle(), "");

                                    // Called directly with a new container rather than posted,
                                    // then the drawer marks the campaign's dashboard row.
                                    onShowContributions(new
                                            CampaignContainer(campaign));

                                    drawerAdapter.
                                            onCampaignDashboardSelected(event);
                                } catch (ConversionException e) {
                                    onError(e);
                                }
                            }
                        }));
            } else if (TextUtils.equals(intent.getStringExtra("launchWith"),
                    "comments")) {
                String campaignId = intent.getStringExtra("campaignId");
                // Same fetch-and-parse path as contributions, ending in the comments screen
                // instead.
                subscriptions.add(iggService.getApi().getCampaign(campaignId,
                                Me.getAccessToken())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Subscriber<Response>() {

                            @Override public void onCompleted() {
                            }

                            @Override public void onError(Throwable e) {
                            }

                            @Override public void onNext(Response r) {
                                try {
                                    IGGCampaignResponse response =
                                            (IGGCampaignResponse)
                                                    gsonConverter.fromBody(
                                                            r.
                                                                    getBody(),
                                                            IGGCampaignResponse.
                                                                    class
                                                                    );
                                    Campaign campaign =
                                            response.getCampaign();
                                    CampaignClickedEvent event = new
                                            CampaignClickedEvent(campaign.getId(),
                                            campaign.getTitle(), "");

                                    onShowComments(new
                                            ShowCommentsEvent(campaign));

                                    drawerAdapter.
                                            onCampaignDashboardSelected(event);
                                } catch (ConversionException e) {
                                    onError(e);
                                }
                            }
                        }));
            }
        }
    }

    @Subscribe
    public void onCampaignClicked(CampaignClickedEvent event) {
        // A new dashboard fragment is built every time, even for the campaign already shown.
        Fragment newCampaignDashboard = CampaignDashboardFragment.
                newInstance(event.getCampaignId(), event.getCampaignTitle());
        showFragment(newCampaignDashboard, false);
        AnalyticsTracker.trackFragmentEventWithLabel(newCampaignDashboard,
                "Tap Campaign", event.getGALabel());

        closeDrawer();

        // Setting -1 makes the next home, explore, saved or activity choice rebuild its screen,
        // and lets back from the dashboard lead home.
        currentSelectedItem = -1;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads this key back to restore the drawer highlight.
        outState.putInt("currentSelectedItem", currentSelectedItem);
    }

    @Subscribe
    public void onShowHamburger(ShowHamburgerEvent showHamburgerEvent) {
        if (drawerLayout != null) {
            // The hamburger case enables the drawer indicator and re-posts the inbox count so the
            // badge returns. The other case swaps in the up arrow with a matching accessibility
            // label.
            if (showHamburgerEvent.isShowHamburger()) {
                toolbar.setNavigationContentDescription(R.string.open);
                drawerToggle.setDrawerIndicatorEnabled(true);
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                // Refresh the notification indicator on the navigation icon.
                bus.post(new ActivityNotificationEvent(
                        PushNotificationBuilder.getInboxCount()));
            } else {
                toolbar.setNavigationContentDescription(R.string.navigate_up);
                drawerToggle.setDrawerIndicatorEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    @Subscribe
    public void onShowContributions(CampaignContainer event) {
        // Unlike the show methods, this replaces the frame itself with fade animations and a
        // back-stack entry. currentSelectedItem is left unchanged.
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.fragment_frame,
                ContributionsFragment.newInstance(false,
                        event.getCampaign(), gson),
                ContributionsFragment.TAG);

        transaction.addToBackStack(null);
        transaction.commit();
        // Tracked with the campaign title as the label.
        AnalyticsTracker.trackEventWithLabel("Campaign Dashboard",
                                             "View All Contributions",
                                             event.getCampaign().getTitle());
    }

    @Subscribe
    public void onShowComments(ShowCommentsEvent event) {
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                android.R.anim.fade_in, android.R.anim.fade_out);
        transaction.replace(R.id.fragment_frame,
                CommentsFragment.newInstance(false,
                        event.getCampaign(), gson),
                CommentsFragment.TAG);

        transaction.addToBackStack(null);
        transaction.commit();

        AnalyticsTracker.trackCampaignEvent("Campaign Dashboard",
                "View All Comments",
                event.getCampaign());
    }

    private void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager()
                .findFragmentById(R.id.fragment_frame);
        boolean expired = false;

        // A fragment that handles the back press itself stops the default
        // routing.
        if (fragment != null && fragment instanceof Expirable) {
            expired = ((Expirable) fragment).isExpired();
        }

        // With index -1, a dashboard or activity fragment leads home. Contributions or comments
        // lead to their campaign's dashboard. Any other fragment falls through to the default back
        // handling. Indexes 0, 2, 3 and 4 lead home, and index 1 uses the default.
        if (expired) {
            return;
        } else {
            switch (currentSelectedItem) {
                case -1:
                    if (fragment instanceof CampaignDashboardFragment ||
                            fragment instanceof ActivitiesFragment) {
                        bus.post(new HomeSelectedEvent());
                        return;
                    } else if (fragment instanceof ContributionsFragment ||
                            fragment instanceof CommentsFragment) {
                        // Go back to the campaign's dashboard, or home when
                        // no campaign is known.
                        CampaignHolder campaignFragment =
                                (CampaignHolder) fragment;
                        Campaign campaign = campaignFragment.getCampaign();
                        if (campaign == null) {
                            bus.post(new HomeSelectedEvent());
                        } else {
                            bus.post(new
                                    CampaignClickedEvent(campaign.getId(),
                                    campaign.getTitle(), ""));
                        }
                        return;
                    }
                    break;
                case 0:
                case 2:
                case 3:
                case 4:
                    bus.post(new HomeSelectedEvent());
                    return;
            }
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onShowCampaignUpdate(ShowCampaignUpdateEvent event) {
        Fragment fragment =
                CampaignUpdateWebViewFragment.newInstance(event.
                        getCampaignUpdate(), false);
        // Unlike the other showFragment calls, this one passes true.
        showFragment(fragment, true);

        // The update counts as a campaign screen, so back from it follows the -1 routing.
        currentSelectedItem = -1;

        AnalyticsTracker.trackFragmentEvent(getSupportFragmentManager().
                findFragmentById(R.id.fragment_frame), "View an Update");
    }

    @Subscribe
    public void onShowCampaign(ShowCampaignEvent event) {
        CampaignActivity.launch(this, event.getCampaign().getId());
        // An event that carries both a category and an event name is tracked with those. Otherwise
        // it is tracked as a campaign tap against the fragment in the frame.
        if (!TextUtils.isEmpty(event.getCategory()) &&
                !TextUtils.isEmpty(event.getEvent())) {
            AnalyticsTracker.trackEvent(event.getCategory(),
                                        event.getEvent());
        } else {
            AnalyticsTracker.trackCampaignTap(getSupportFragmentManager()
                              .findFragmentById(R.id.fragment_frame),
                              event.getCampaign());
        }
    }

    @Subscribe
    public void onShowSettingsFragment(ShowSettingsFragmentEvent event) {
        SettingsActivity.start(this);
        // The transition override must follow the start call it applies to.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Subscribe
    public void onShowAddCommentDialog(ShowAddCommentDialogEvent event) {
        // Passes false to the shared edit dialog helper, with this activity as the context.
        ClickListeners.showEditDialog(this, false);
    }
}
