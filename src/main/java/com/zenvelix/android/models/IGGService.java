/*
 * Builds and caches Retrofit clients for the platform, geocode and two video APIs, and runs the
 * account flows on top of them. create keys each client by its interface and drops the whole cache
 * when the Environment's API URL changes, so a switch of environment rebuilds every client on next
 * use. All clients share one lock, the app's Gson converter and its error handler. Calls run on
 * the IO scheduler and deliver success on the main thread. Login stores the tokens, posts
 * LoginSuccessEvent, then loads the account; push registration needs both a stored token and a
 * channel id.
 */
package com.zenvelix.android.models;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.ApiErrorHandler;
import com.zenvelix.android.Archer;
import com.zenvelix.android.helpers.AccessTokenStore;
import com.zenvelix.android.models.bus.CampaignSavedEvent;
import com.zenvelix.android.models.bus.CampaignUnsavedEvent;
import com.zenvelix.android.models.bus.LoginEvent;
import com.zenvelix.android.models.bus.LoginSuccessEvent;
import com.zenvelix.android.models.bus.MeLoadedEvent;
import com.zenvelix.android.models.bus.MeUnloadedEvent;
import com.zenvelix.android.models.bus.SignOutEvent;
import com.zenvelix.android.models.bus.UARegistrationEvent;
import com.zenvelix.android.models.bus.UARegistrationSuccessfulEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import retrofit.RestAdapter;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;
import rx.Observable;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's client of the platform API and of the map and video APIs, at the URLs of the current
 * Environment. It also answers the account events: login, sign-out and push registration.
 */
public class IGGService {

  /** The platform API. The token travels as the access_token parameter. */
  public interface Api {
    @GET("/campaigns/{id}") Observable<Response> getCampaign(@Path("id") String campaignId, @Query("access_token") String token);
    @GET("/campaigns/{id}/comments") Observable<Response> getComments(@Path("id") String campaignId, @Query("page") int page, @Query("access_token") String token);
    @POST("/campaigns/{id}/comments") Observable<Response> createComment(@Path("id") String campaignId, @Query("access_token") String token, @Body PostCommentBody body);
    @GET("/campaigns/{id}/contributions") Observable<Response> getContributions(@Path("id") String campaignId, @Query("page") int page, @Query("access_token") String token);
    @GET("/accounts/{id}/contributions") Observable<Response> getAccountContributions(@Path("id") int accountId, @Query("page") int page, @Query("access_token") String token);
    @GET("/me/activities") Observable<Response> getActivities(@Query("page") int page, @Query("access_token") String token);
    /**
     * The updates and search calls send no access token, so they work the same signed in or out.
     */
    @GET("/campaigns/{id}/updates") Observable<Response> getCampaignUpdates(@Path("id") String campaignId, @Query("page") int page);
    @GET("/campaigns/search") Observable<Response> search(@QueryMap Map<String, Object> params, @Query("page") int page);
    @GET("/me/saved_campaigns") Observable<Response> getSavedCampaigns(@Query("access_token") String token, @Query("page") int page);
    /**
     * Retrofit repeats an array query value, so each slug goes out as its own categories[]
     * parameter.
     */
    @GET("/campaigns/recommendations") Observable<Response> getRecommendations(@Query("city") String city, @Query("categories[]") String[] categorySlugs);
    @POST("/me/saved_campaigns") @FormUrlEncoded Observable<Response> saveCampaign(@Field("campaign_id") String campaignId, @Field("access_token") String token);
    @DELETE("/me/saved_campaigns/{id}") Observable<Response> unsaveCampaign(@Path("id") String campaignId, @Query("access_token") String token);
    /**
     * getMe and getToken are read straight into model types by the Gson converter; the other calls
     * hand back the raw Response.
     */
    @GET("/me") Observable<Me> getMe(@Query("access_token") String token);
    /**
     * Retrofit leaves null fields out of the form, so the facebook grant sends no username or
     * password and the password grant sends no fb_access_token.
     */
    @POST("/oauth/token") @FormUrlEncoded Observable<ZenvelixOAuthResponse> getToken(@Field("grant_type") String grantType, @Field("username") String email, @Field("password") String password, @Field("fb_access_token") String fbAccessToken);
    @POST("/accounts") @FormUrlEncoded Observable<Response> createAccount(@Field("name") String name, @Field("email") String email, @Field("password") String password);
    @POST("/me/mobile_devices") Observable<Response> registerDevice(@Query("access_token") String token, @Body MobileDeviceBody body);
  }

  public interface GoogleGeocodeApi {
    @GET("/maps/api/geocode/json") Observable<Response> getGeoCode(@Query("latlng") String latLng, @Query("language") String language, @Query("key") String key);
  }

  public interface YoutubeApi {
    @GET("/youtube/v3/videos?part=snippet") Observable<YoutubeVideoSnippet> getVideoSnippet(@Query("id") String videoId);
  }

  public interface VimeoApi {
    @GET("/api/v2/video/{id}.json") Observable<List<VimeoVideoInfo>> getVideoInfo(@Path("id") String videoId);
  }

  /**
   * These five fields are filled by the app component in the constructor, before any client is
   * built.
   */
  Gson gson;
  GsonConverter gsonConverter;
  OkHttpClient okHttpClient;
  ApiErrorHandler iggErrorHandler;
  ApiSession apiSession;

  private final Bus bus;
  /**
   * Handed to every RefreshTokenSynchronizedClient built here, so all cached clients share this
   * one lock.
   */
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  /**
   * Cache of built clients, one per interface class; reset whenever the API URL changes.
   */
  private final Map<Class<?>, Object> apis = new HashMap<>();
  /**
   * API URL the cache was built for; null until the first create, so the first call always resets
   * the still-empty cache.
   */
  private String apisFor;
  /**
   * Push channel from the last successful UA registration; null until one arrives, which blocks
   * device registration.
   */
  private String channelId;

  public IGGService(Bus bus) {
    this.bus = bus;
    // Injection comes before bus registration so the handlers find their dependencies set once the
    // bus can call them.
    Archer.getInstance().getComponent().inject(this);
    bus.register(this);
  }

  /**
   * Synchronized because the cache is a plain HashMap and apisFor is compared and replaced in one
   * step.
   */
  private synchronized <T> T create(Class<T> type, String url) {
    // The check keys on the API URL even when building geocode or video clients, so an environment
    // change drops all four.
    String environment = Environment.getInstance().getApiURL();
    if (!environment.equals(apisFor)) {
      apis.clear();
      apisFor = environment;
    }
    // url is used only when building; a cached client keeps the endpoint it was built with until
    // the API URL changes.
    Object api = apis.get(type);
    if (api == null) {
      // Each new client gets its own RefreshTokenSynchronizedClient and IGGRequestInterceptor but
      // shares the lock, converter and error handler.
      api = new RestAdapter.Builder()
          .setEndpoint(url)
          .setClient(new RefreshTokenSynchronizedClient(okHttpClient, lock, true, gsonConverter))
          .setConverter(gsonConverter)
          .setErrorHandler(iggErrorHandler)
          .setRequestInterceptor(new IGGRequestInterceptor())
          .build()
          .create(type);
      apis.put(type, api);
    }
    return type.cast(api);
  }

  public Api getApi() {
    return create(Api.class, Environment.getInstance().getApiURL());
  }

  public GoogleGeocodeApi getGoogleGeocodeApi() {
    return create(GoogleGeocodeApi.class, Environment.getInstance().getGeocodeURL());
  }

  public YoutubeApi getYoutubeApi() {
    return create(YoutubeApi.class, Environment.getInstance().getYoutubeURL());
  }

  public VimeoApi getVimeoApi() {
    return create(VimeoApi.class, Environment.getInstance().getVimeoURL());
  }

  public ApiSession getApiSession() {
    return apiSession;
  }

  /** Maps the server's field keys to the words shown in validation messages. */
  public Map<String, String> getActiveRecordNormalizedKeys() {
    // A new map is built on every call, so a caller may change it without touching other callers.
    Map<String, String> keys = new HashMap<>();
    keys.put("account.email", "email");
    keys.put("account.password", "password");
    keys.put("account.name", "name");
    keys.put("comment.text", "comment");
    return keys;
  }

  /** Runs the call off the main thread; failures have already reached the user through the error handler. */
  private <T> void call(Observable<T> observable, Action1<T> onSuccess) {
    // The empty onError is still needed: without one, RxJava raises OnErrorNotImplementedException
    // when a call fails.
    observable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(onSuccess, new Action1<Throwable>() {
          @Override public void call(Throwable error) {
          }
        });
  }

  /** Loads the signed-in account, then Archer.setMe and MeLoadedEvent. */
  public void loadMe(String token) {
    call(getApi().getMe(token), new Action1<Me>() {
      @Override public void call(Me me) {
        // The account is set on Archer before the event is posted, so subscribers reading Archer
        // see the new account.
        Archer.getInstance().setMe(me);
        bus.post(new MeLoadedEvent(me));
      }
    });
  }

  public void saveCampaign(final Campaign campaign) {
    // The token is read at call time; the event carries the same Campaign object the caller passed
    // in.
    call(getApi().saveCampaign(campaign.getId(), Me.getAccessToken()), new Action1<Response>() {
      @Override public void call(Response response) {
        bus.post(new CampaignSavedEvent(campaign));
      }
    });
  }

  public void unsaveCampaign(final Campaign campaign) {
    call(getApi().unsaveCampaign(campaign.getId(), Me.getAccessToken()), new Action1<Response>() {
      @Override public void call(Response response) {
        bus.post(new CampaignUnsavedEvent(campaign));
      }
    });
  }

  /** Creates the account, then logs in with it. */
  public void signUp(String name, final String email, final String password) {
    call(getApi().createAccount(name, email, password), new Action1<Response>() {
      @Override public void call(Response response) {
        // onLogin is called directly instead of being posted, so other LoginEvent subscribers
        // never see this sign-up login.
        onLogin(new LoginEvent(email, password));
      }
    });
  }

  /** Asks for a token, stores it, posts LoginSuccessEvent and loads the account. */
  @Subscribe
  public void onLogin(LoginEvent event) {
    // Any credential type other than "facebook", null included, takes the password grant.
    boolean facebook = "facebook".equals(event.getCredentialType());
    Observable<ZenvelixOAuthResponse> token = facebook
        ? getApi().getToken("facebook", null, null, event.getFbAccessToken())
        : getApi().getToken("password", event.getEmail(), event.getPassword(), null);
    call(token, new Action1<ZenvelixOAuthResponse>() {
      @Override public void call(ZenvelixOAuthResponse response) {
        // Tokens are stored before LoginSuccessEvent is posted, so its listeners can already read
        // them; loadMe takes the token straight from the response.
        AccessTokenStore.saveTokens(response.getAccessToken(), response.getRefreshToken(), response.getExpiresIn());
        bus.post(new LoginSuccessEvent());
        loadMe(response.getAccessToken());
      }
    });
  }

  @Subscribe
  public void onSignOut(SignOutEvent event) {
    // Stored tokens are cleared, then the account in Archer, and only then is MeUnloadedEvent
    // posted.
    AccessTokenStore.clearTokens();
    Archer.getInstance().logout();
    bus.post(new MeUnloadedEvent());
  }

  /** Keeps the push channel that UA handed over, and registers it. */
  @Subscribe
  public void onUARegistrationSuccessful(UARegistrationSuccessfulEvent event) {
    // The channel id is kept so a later UARegistrationEvent, for example after login, can still
    // register the device.
    channelId = event.getChannelId();
    onUARegistration(new UARegistrationEvent());
  }

  /** Registers this device's push channel for the signed-in account; without either, nothing. */
  @Subscribe
  public void onUARegistration(UARegistrationEvent event) {
    // Returns silently when signed out or when no channel id is known yet; nothing is queued for
    // later.
    if (!AccessTokenStore.hasAccessToken() || channelId == null) {
      return;
    }
    // The platform field is left at its default of android; the success callback ignores the
    // response.
    MobileDevice device = new MobileDevice();
    device.setChannelId(channelId);
    device.setVisitorId(Archer.getVisitorId());
    MobileDeviceBody body = new MobileDeviceBody();
    body.setMobileDevice(device);
    call(getApi().registerDevice(Me.getAccessToken(), body), new Action1<Response>() {
      @Override public void call(Response response) {
      }
    });
  }
}
