/*
 * Application object that wires the app together at start-up and keeps state for the whole
 * process. onCreate sets up crash reporting and logging, stores the singleton, builds the
 * component and injects the service, bus and Gson fields. It then registers on the bus and reloads
 * the user when an access token is stored, and finally loads fonts, push, Facebook and the Android
 * Pay check. Bus subscribers show API errors as toasts and keep the set of saved campaign ids in
 * default SharedPreferences, scheduling or cancelling ending alarms to match. logout clears the
 * in-memory user, the API session, the saved campaigns and the stored user id.
 */
package com.zenvelix.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.webkit.CookieManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.CampaignEndingHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Environment;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.ApiErrorEvent;
import com.zenvelix.android.models.bus.CampaignSaveConflictEvent;
import com.zenvelix.android.models.bus.CampaignSavedEvent;
import com.zenvelix.android.models.bus.CampaignUnsavedEvent;
import com.zenvelix.android.models.bus.UARegistrationEvent;
import com.zenvelix.android.push.PushNotificationBuilder;
import com.zenvelix.android.push.RealmFactory;
import com.zenvelix.android.push.RealmSession;
import com.zenvelix.android.services.CampaignNotifier;
import com.urbanairship.AirshipConfigOptions;
import com.urbanairship.UAirship;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import retrofit.converter.GsonConverter;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

/**
 * Main application class. Loads basic dependencies via Dagger, handles wide-reaching events from the event bus
 * as well as initializing a number of different libraries.
 */
public class Archer extends Application {

    /**
     * Set in onCreate and null before that. getGson and getGsonConverter dereference it, so they
     * must not run earlier.
     */
    private static Archer instance;

    public static final String TAG = Archer.class.getSimpleName();

    /**
     * Maps each font name from R.array.fonts to its Typeface. It is null until onCreate reaches
     * loadFonts.
     */
    private HashMap<String, Typeface> fonts;
    /**
     * The signed-in user; null means logged out, which is what isLoggedIn checks. Only the id is
     * written to preferences, by storeUserId.
     */
    private Me me;

    /**
     * Package-private so the members injector can assign service, bus, gsonConverter and gson.
     */
    IGGService service;

    Bus bus;

    GsonConverter gsonConverter;

    Gson gson;

    private AppComponent component;
    /**
     * The last session built by getRealmSession, kept as the fallback when building a new one
     * fails.
     */
    private RealmSession realmSession;

    /**
     * @return the existing instance of the Application
     */
    public static Archer getInstance() {
        return instance;
    }

    /**
     * @return  an instance of the gson object
     */
    public static Gson getGson() {
        return getInstance().gson;
    }

    /**
     * @return  an instance of the GsonConverter object
     */
    public static GsonConverter getGsonConverter() {
        return getInstance().gsonConverter;
    }

    /**
     * @return the stored visitor id, generated and stored on first use
     */
    public static String getVisitorId() {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        // The first call creates a random UUID and saves it. Later calls return that same id, and
        // logout leaves this key in place.
        String visitorId = sharedPrefs.getString("visitorId", null);
        if (visitorId == null) {
            visitorId = UUID.randomUUID().toString();

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("visitorId", visitorId);
            editor.apply();
        }

        return visitorId;
    }

    /**
     * Appends the app marker after the given agent with one space, or uses the marker alone: null
     * gives "IGGAndroidApp/40", and "Agent/1.0" gives "Agent/1.0 IGGAndroidApp/40".
     */
    public static String appendUserAgent(String append) {
        String userAgent;
        if (append == null) {
            userAgent = "IGGAndroidApp/40";
        } else {
            userAgent = append + " IGGAndroidApp/40";
        }
        return userAgent;
    }

    public static String getUserAgent() {
        // System.getProperty returns null when http.agent is unset, and appendUserAgent then
        // returns the marker alone.
        String userAgent = System.getProperty("http.agent");
        return appendUserAgent(userAgent);
    }

    /**
     * @return my user object otherwise null if one is not set
     */
    public Me getMe() {
        return this.me;
    }

    /**
     * Set my user object and store its id
     */
    public void setMe(Me me) {
        this.me = me;
        // me must not be null, because getId is called on it. The id is stored as a string under
        // "userId".
        this.storeUserId(String.valueOf(me.getId()));
    }

    private void storeUserId(String id) {
        // Crashlytics is only set up outside Robolectric (see initCrashlytics), so the identifier
        // is skipped there.
        if (!this.isRobolectric()) {
            Crashlytics.setUserIdentifier(id);
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("userId", id);
        editor.apply();
    }

    public void logout() {
        this.me = null;
        // Resets the service's API session. The saved-campaign set is then replaced with an empty
        // one, and the stored user id is removed.
        this.service.getApiSession().reset();
        this.clearSavedCampaigns();
        this.clearUserId();
    }

    public boolean isLoggedIn() {
        return me != null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // instance must be set before injection, because AppModule.provideOkHttpClient and
        // providePicasso call Archer.getInstance() while building dependencies.
        initCrashlytics();
        // Planted right after Crashlytics setup, so log calls during the rest of start-up reach
        // this tree.
        Timber.plant(new CrashlyticsLoggingTree(this));
        instance = this;

        // The component is created only after instance is set. The injection on the next line must
        // fill bus and service, which are used immediately afterwards.
        component = ApplicationComponentImpl.create();
        getComponent().inject(this);

        // This subscribes onApiError, onCampaignConflictError and the two saved-campaign handlers.
        // Environment is registered as well so its own subscribers receive events.
        bus.register(this);
        bus.register(Environment.getInstance());

        // An empty stored token means no signed-in user. Otherwise the stored id is set in
        // Crashlytics and the user is fetched again with the token.
        if (!Me.getAccessToken().isEmpty()) {
            if (!this.isRobolectric()) {
                Crashlytics.setUserIdentifier(Me.getStoredId());
            }
            service.loadMe(Me.getAccessToken());
        }

        this.loadFonts();

        if (!isRobolectric()) {
            initUrbanAirship();

            Crashlytics.setString("locale", Locale.getDefault().toString());
        }

        FacebookSdk.sdkInitialize(this);

        checkAndroidPay();
    }

    public void checkAndroidPay() {
        PackageManager pm = getPackageManager();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // hasKey tells a first run apart from a stored false. Without it, a device lacking the
        // wallet app would never be tracked, because detected and the default would both be false.
        boolean hasKey = prefs.contains("androidPayDetected");
        boolean wasDetected = prefs.getBoolean("androidPayDetected", false);
        String label = "No";
        boolean detected;
        try {
            // Only whether the package exists matters. A missing package throws
            // NameNotFoundException, which leaves the label at "No".
            pm.getPackageInfo("com.google.android.apps.walletnfcrel", PackageManager.GET_ACTIVITIES);
            detected = true;
            label = "Yes";
        } catch (PackageManager.NameNotFoundException e) {
            detected = false;
        }
        // Writes and tracks only on the first run or when the result flips. For example, stored
        // true with the package now missing sends one "No" event; later launches with the same
        // result send nothing.
        if (detected != wasDetected || !hasKey) {
            // save it
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("androidPayDetected", detected);
            editor.apply();

            // track it
            AnalyticsTracker.trackEvent("Android Pay", label);
        }
    }

    /**
     * Display a toast notification for the user in case of an api error.
     */
    @Subscribe
    public void onApiError(ApiErrorEvent event) {
        // An ArrayIndexOutOfBoundsException raised while building the toast or the log line is
        // caught and logged. Other exception types are not caught here.
        try {
            Toast.makeText(this, event.getMessage(), Toast.LENGTH_LONG).show();
            Timber.e(event.getError().getCause(), "The message %s, the error %s", event.getMessage(), event.getErrorMessage());
        } catch (ArrayIndexOutOfBoundsException e) {
            Timber.e(e, "The error message: %s", e.getMessage());
        }
    }

    @Subscribe
    public void onCampaignConflictError(CampaignSaveConflictEvent event) {
        Toast.makeText(this, this.getString(R.string.api_taken), Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a new Tracker on every call. synchronized keeps concurrent callers from interleaving
     * the dry-run switch on the shared GoogleAnalytics instance. Outside production, dry run keeps
     * hits from being sent.
     */
    synchronized public Tracker getTracker() {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

        if (Environment.getInstance().production()) {
            analytics.setDryRun(false);
        } else {
            analytics.setDryRun(true);
        }

        Tracker tracker = analytics.newTracker(R.xml.app_tracker);
        if (this.isLoggedIn()) {
            // The user id comes from storage, not from me. me is only checked for being set.
            tracker.set("&uid", Me.getStoredId());
        }
        return tracker;
    }

    private void loadFonts() {
        this.fonts = new HashMap<>();
        for (String f : getResources().getStringArray(R.array.fonts)) {
            // Each name maps to assets/fonts/<name>.ttf, and the font is stored under that bare
            // name.
            Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/" + f + ".ttf");
            this.fonts.put(f, font);
        }
    }

    public void initUrbanAirship() {
        AirshipConfigOptions config = AirshipConfigOptions.loadDefaultOptions(this);
        // inProduction is forced to true, whatever the loaded defaults say.
        config.inProduction = true;

        UAirship.takeOff(this, config, new UAirship.OnReadyCallback() {
            @Override
            public void onAirshipReady(UAirship urbanAirship) {
                // customize the Notification display
                PushNotificationBuilder pushBuilder = new PushNotificationBuilder(Archer.this);
                UAirship.shared().getPushManager().setNotificationFactory(pushBuilder);
            }
        });

        // Runs right after UAirship.takeOff(...) is given the config. The callback separately installs the
        // custom notification builder.
        UAirship.shared().getPushManager().setUserNotificationsEnabled(true);
    }

    public UAirship getUAirship() {
        // Under Robolectric onCreate never calls initUrbanAirship, so null is returned instead of
        // asking for the shared instance.
        if (isRobolectric())
            return null;
        return UAirship.shared();
    }

    /**
     * Initialize fabric
     */
    public void initCrashlytics() {
        if (!this.isRobolectric()) {
            CrashlyticsCore crashlyticsCore = new CrashlyticsCore.Builder()
                    .disabled(false)
                    .build();
            Fabric.with(this, new Crashlytics.Builder().core(crashlyticsCore).build());
        }
    }

    public boolean isRobolectric() {
        // True only when the build fingerprint is exactly "robolectric", which decides every
        // test-only branch in this class.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    public HashSet<String> getSavedCampaigns() {
        // The stored set is copied into a new HashSet so callers may change the result; the set
        // that getStringSet returns must not be modified.
        Set<String> set = PreferenceManager
                .getDefaultSharedPreferences(Archer.getInstance())
                .getStringSet("savedCampaigns", new HashSet<String>());
        HashSet<String> categories = new HashSet<String>();
        categories.addAll(set);
        return categories;
    }

    private void clearSavedCampaigns() {
        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(Archer.getInstance());
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet("savedCampaigns", new HashSet<>());
        editor.apply();
    }

    private void clearUserId() {
        SharedPreferences sharedPref = PreferenceManager
                .getDefaultSharedPreferences(Archer.getInstance());
        SharedPreferences.Editor editor = sharedPref.edit();
        // Storing null removes the key, so a later read of "userId" falls back to its default.
        editor.putString("userId", null);
        editor.apply();
    }

    public boolean hasFollowedCategories() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        List<String> categories = ViewUtils.getFollowedCategories(sharedPref);
        return categories.size() > 0;
    }

    @Subscribe
    public void removeCampaignFromSaved(CampaignUnsavedEvent event) {
        HashSet<String> saved = this.getSavedCampaigns();
        // Ids are stored as strings, so the id is converted the same way it is on save. An id that
        // is not in the set leaves the set unchanged.
        saved.remove(String.valueOf(event.getCampaign().getId()));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(instance);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet("savedCampaigns", saved);
        editor.apply();

        // The alarm and notification are cancelled even if the id was not in the set. The
        // notification is identified by the campaign's hashCode, which must match the id it was
        // shown with.
        CampaignEndingHelper.cancelEndingAlarm(this, gson, event.getCampaign());
        CampaignNotifier.cancelNotification(this, event.getCampaign().hashCode());
    }

    @Subscribe
    public void addCampaignToSaved(CampaignSavedEvent event) {
        HashSet<String> saved = this.getSavedCampaigns();
        if (!saved.contains(event.getCampaign().getId())) {
            // Adding an id the set already holds has no effect, so a repeated save still leaves a
            // single entry.
            saved.add(String.valueOf(event.getCampaign().getId()));
        }

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(instance);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putStringSet("savedCampaigns", saved);
        editor.apply();

        // An alarm is scheduled on every save event, including repeated ones.
        CampaignEndingHelper.scheduleEndingAlarm(this, gson, event.getCampaign());
    }

    public Bus getBus() {
        return bus;
    }

    public IGGService getIggService() {
        return service;
    }

    public HashMap<String, Typeface> getFonts() {
        return this.fonts;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as unavailable. A network that is still
        // connecting counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public boolean isRefreshRequired() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(Archer.getInstance());
        // Returns false when the flag has never been written.
        return sharedPref.getBoolean("refreshRequired", false);
    }

    public void setRefreshRequired(boolean refreshRequired) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(instance);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("refreshRequired", refreshRequired);
        editor.apply();
    }

    /**
     * Posts a registration event to all subscribers of the bus
     */
    public void postUaRegistrationEvent() {
        this.getBus().post(new UARegistrationEvent());
    }

    public AppComponent getComponent() {
        return component;
    }

    public RealmSession getRealmSession() {
        // A new session is built on every call. If construction throws, the previous realmSession
        // is kept. If there never was one, a session without a realm is used.
        try {
            // Since Throwable is caught, failures from CookieManager.getInstance(), createRealm or
            // the constructor, including Errors, all leave realmSession unchanged.
            CookieManager.getInstance();
            realmSession = new RealmSession(RealmFactory.createRealm());
        } catch (Throwable e) {
        }
        if (realmSession == null) {
            // fall back to a session without a realm
            realmSession = new RealmSession(null);
        }
        return realmSession;
    }
}
