/*
 * Loads one campaign by id through a Retrofit call run with RxJava, then binds it into a list
 * adapter, a header image, a sliding perks panel and a floating save button. The header image is a
 * YouTube or Vimeo thumbnail with a play overlay when the campaign has a supported video, and the
 * campaign's own image otherwise. List scroll, pre-draw and panel-slide listeners share the
 * campaign, showTitle, showPlayOverlay and the saved scroll position to drive the image parallax,
 * the action bar title and background, and where the save button sits. Otto @Subscribe handlers
 * react to save, comment, reload, perks-panel and touch events; a touch on the header image goes
 * out as a TouchEvent and comes back to open fullscreen video. onCreate must inject dependencies
 * and read campaignId before onCreateView starts any request, and onDestroyView ends the requests
 * started by that view.
 */
package com.zenvelix.android.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvelix.android.Archer;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.FullscreenVideoActivity;
import com.zenvelix.android.adapters.CampaignAdapter;
import com.zenvelix.android.adapters.PerkListAdapter;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.interfaces.Expirable;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.IGGCampaignResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.Perk;
import com.zenvelix.android.models.VimeoVideoInfo;
import com.zenvelix.android.models.YoutubeVideoSnippet;
import com.zenvelix.android.models.bus.CampaignLoadedEvent;
import com.zenvelix.android.models.bus.CampaignSavedEvent;
import com.zenvelix.android.models.bus.CampaignUnsavedEvent;
import com.zenvelix.android.models.bus.CommentPostedEvent;
import com.zenvelix.android.models.bus.DoneEditDialogEvent;
import com.zenvelix.android.models.bus.OpenPerksPanelEvent;
import com.zenvelix.android.models.bus.ReloadCampaignEvent;
import com.zenvelix.android.models.bus.RequestLoginToCommentEvent;
import com.zenvelix.android.models.bus.TouchEvent;
import com.zenvelix.android.overlay.BitmapOverlayTransform;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.OnErrorThrowable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Through Expirable, isExpired collapses an expanded perks panel and reports whether it did so;
 * onRefresh is called by the swipe layout once setupSwipeRefresh registers this fragment.
 */
public class CampaignFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, Expirable {

    @Inject Picasso picasso;
    @Inject Gson gson;
    @Inject IGGService iggService;
    @Inject GsonConverter gsonConverter;

    @Bind(R.id.swipe_layout) SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.content) View content;
    @Bind(R.id.loading) View loading;
    @Bind(R.id.campaign_listview) ListView campaignListView;

    @Bind(R.id.campaign_image) ImageView campaignImage;

    GestureDetectorCompat gestureDetector;

    @Bind(R.id.fabulous_continue_shadow) View fabulousContainerShadow;
    @Bind(R.id.fabulous_continue) View fabulousContinueContainer;
    @Bind(R.id.fabulous_perks) ListView fabulousPerkList;
    @Bind(R.id.fabulous_continue_button) TextView fabulousContinueButton;

    @Bind(R.id.save_fab) LinearLayout saveFab;
    @Bind(R.id.fab_icon) TextView fabIcon;

    @Bind(R.id.sliding_perks_layout) SlidingUpPanelLayout slidingPerksLayout;
    @Bind(R.id.draggable_panel_top) View panelTitle;
    @Bind(R.id.draggable_panel_top_title) TextView panelTitleText;
    @Bind(R.id.view_perks_cancel) ImageView perkSliderClose;
    @Bind(R.id.fake_ab_shadow) View fakeActionBarShadow;
    private CampaignAdapter campaignAdapter;
    private PerkListAdapter perksAdapter;

    ActionBar actionBar;

    private SlidingUpPanelLayout.PanelSlideListener panelSlideListener;
    private AbsListView.OnScrollListener scrollListener;
    private ViewTreeObserver viewTreeObserver;

    /**
     * Boxed so that null means "not yet known"; onResume compares it with the current login state
     * to decide whether to reload.
     */
    private Boolean loggedIn;
    private String shareUrl;
    private String campaignId;
    private String campaignTitle;
    /**
     * True only while the header shows a video thumbnail; onTouch opens fullscreen video only when
     * it is set.
     */
    private boolean showPlayOverlay;
    /**
     * Together with topPositionOffset, this holds the first visible adapter position and its pixel
     * top. onPause sets both, the instance Bundle carries them, and bindCampaign applies them
     * last; onRefresh zeroes them.
     */
    private int topPosition;
    private int topPositionOffset;
    /**
     * Horizontal distance in pixels from either image edge within which a tap is forwarded as a
     * video touch.
     */
    private int cardMargin;
    Campaign campaign;

    /**
     * Holds the in-flight campaign request; it is rebuilt in onCreateView and unsubscribed in
     * onDestroyView, so responses never reach views that have been unbound.
     */
    private CompositeSubscription subscriptions;

    /**
     * Pixel size read from resources in onCreateView; it scales the panel-driven image shift, the
     * save button position and the action bar title threshold.
     */
    int transparentRowHeight;
    int mediaHeight;

    /**
     * The id goes into the arguments Bundle rather than a field, so it survives recreation of the
     * fragment; onCreate reads it back.
     */
    public static CampaignFragment newInstance(String campaignId) {
        CampaignFragment instance = new CampaignFragment();
        Bundle arguments = new Bundle();
        arguments.putString("campaignId", campaignId);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public void onRefresh() {
        // discard the saved scroll position on refresh
        topPosition = 0;
        topPositionOffset = 0;
        // loadCampaign applies the zeroed position once the new campaign is bound.
        loadCampaign();
    }

    /**
     * Shows the loading view and disables the swipe gesture until the response or the error
     * arrives, so a second pull cannot start an overlapping request.
     */
    private void loadCampaign() {
        showLoading(true);
        swipeRefreshLayout.setEnabled(false);
        subscriptions
            .add(iggService.getApi().getCampaign(campaignId, Me.getAccessToken())
                    .map(new Func1<Response, Campaign>() {
                        @Override
                        public Campaign call(Response response) {
                            try {
                                // The raw Response body is parsed here, on the io thread, with the
                                // injected converter; the campaign is unwrapped from the
                                // IGGCampaignResponse envelope.
                                return ((IGGCampaignResponse) gsonConverter.fromBody(response.getBody(), IGGCampaignResponse.class)).getCampaign();
                            } catch (ConversionException e) {
                                // A Func1 cannot throw the checked ConversionException, so it is
                                // wrapped and reaches onError like any network failure.
                                throw OnErrorThrowable.from(e);
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Campaign>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable error) {
                            // The loading view and the spinner stop and the swipe gesture is
                            // re-enabled, so the user can pull to retry. An id the server does
                            // not know leaves the campaign screen.
                            showLoading(false);
                            swipeRefreshLayout.setRefreshing(false);
                            swipeRefreshLayout.setEnabled(true);
                            // getResponse is null for network failures with no HTTP reply, so it
                            // is checked before reading the status; only a 404 inside a
                            // CampaignActivity navigates away.
                            if (error instanceof RetrofitError && ((RetrofitError) error).getResponse() != null
                                    && ((RetrofitError) error).getResponse().getStatus() == 404
                                    && getActivity() instanceof CampaignActivity) {
                                ((CampaignActivity) getActivity()).navigateUpWithError();
                            }
                        }

                        @Override
                        public void onNext(final Campaign campaign) {
                            // The swipe spinner is not stopped here; bindCampaign calls
                            // setRefreshing(false).
                            showLoading(false);
                            swipeRefreshLayout.setEnabled(true);
                            // The event is posted before binding, and setShareMessage in this
                            // class also sets title and share URL from it.
                            bus.post(new CampaignLoadedEvent(campaign));
                            campaignTitle = campaign.getTitle();
                            shareUrl = campaign.getShareUrl();
                            bindCampaign(campaign);
                        }
                    })
            );
    }

    @Override
    public int getSectionIndex() {
        return 0;
    }

    @Override
    public String getCategory() {
        return "Campaign";
    }

    /**
     * Injection must happen here, before onCreateView uses gson, iggService and the converter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
        campaignId = getArguments().getString("campaignId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A fresh composite is needed per view because the previous one was unsubscribed in
        // onDestroyView, and an unsubscribed CompositeSubscription cancels anything added to it
        // later.
        subscriptions = new CompositeSubscription();

        View view = inflater.inflate(R.layout.fragment_campaign, container, false);
        actionBar = createActionBar();

        // The drawable callback is set only below API 18, and its methods act only above API 16,
        // so it takes effect only on API 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            mTransparentBackground.setCallback(mDrawableCallback);
        }

        // Views must be bound before the dimension reads and before any bindCampaign call below
        // touches them.
        ButterKnife.bind(this, view);
        transparentRowHeight = getResources().getDimensionPixelSize(R.dimen.transparent_row_height);
        mediaHeight = getResources().getDimensionPixelSize(R.dimen.campaign_media_height);
        cardMargin = getResources().getDimensionPixelSize(R.dimen.device_card_margin_left_right);
        setHasOptionsMenu(true);

        // Restoring from the saved JSON avoids a network request; a request is made only when no
        // campaign had been saved.
        if (savedInstanceState != null) {
            campaignId = savedInstanceState.getString("campaignId");
            String campaignJson = savedInstanceState.getString("campaign");
            topPosition = savedInstanceState.getInt("topPosition");
            topPositionOffset = savedInstanceState.getInt("topPositionOffset");
            // Restored so that onResume sets the title to match the scroll state the list returns
            // to.
            showTitle = savedInstanceState.getBoolean("showTitle");

            if (campaignJson != null) {
                campaign = CampaignHelper.parseCampaign(gson, campaignJson);
                bindCampaign(campaign);
                campaignTitle = campaign.getTitle();
                shareUrl = campaign.getShareUrl();
            } else {
                loadCampaign();
            }

            // Bundle.getBoolean yields false when onSaveInstanceState stored no value because
            // loggedIn was still null.
            loggedIn = savedInstanceState.getBoolean("loggedIn");
        } else {
            // When only the view is recreated for the same instance, as when returning from the
            // back stack, the field still holds the campaign and it is rebound without a request.
            if (campaign == null) {
                loadCampaign();
            } else {
                bindCampaign(campaign);
            }

            // Set only when unknown, so a value kept from an earlier view still lets onResume
            // notice a login change.
            if (loggedIn == null) {
                loggedIn = Archer.getInstance().isLoggedIn();
            }
        }

        setupSwipeRefresh();

        // Drives the header image parallax on every draw of the list.
        registerPreDrawListener();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing first stops pending callbacks before the listeners are removed and
        // ButterKnife.unbind clears the bound view fields.
        subscriptions.unsubscribe();
        super.onDestroyView();
        campaignListView.setOnScrollListener(null);
        campaignListView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        ButterKnife.unbind(this);
    }

    /**
     * Exactly one of the loading view and the content view is visible after each call.
     */
    private void showLoading(boolean loading) {
        if (loading) {
            this.loading.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
        } else {
            this.loading.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_campaign, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        if (item.getItemId() == R.id.menu_share) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // Title and share URL come from the last campaign loaded, restored or announced by
            // CampaignLoadedEvent.
            String shareStr = String.format(getString(R.string.share_text), campaignTitle, shareUrl);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareStr);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.check_out), campaignTitle));
            shareIntent.setType("text/plain");
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)));

            // track share!
            AnalyticsTracker.trackFragmentEventWithLabel(getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_frame), "Tap Share", campaignTitle);
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }
        return returnValue;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-attaches the listener that onPause detaches, so panel callbacks reach this fragment
        // only while it is resumed.
        slidingPerksLayout.setPanelSlideListener(panelSlideListener);

        if (isPerksPanelExpanded()) {
            actionBar.show();
        }

        // showTitle is kept current by the scroll listener and by the saved state, so the title
        // matches the visible scroll position.
        if (showTitle) {
            actionBar.setTitle(campaign.getTitle());
        } else {
            actionBar.setTitle("");
        }

        // reload when the login state changed or a refresh was requested
        boolean stillLoggedIn = Archer.getInstance().isLoggedIn();
        if (loggedIn != stillLoggedIn || Archer.getInstance().isRefreshRequired()) {
            // Updated before loading so the same change does not trigger a second reload on the
            // next resume.
            loggedIn = stillLoggedIn;
            loadCampaign();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Saving here means a reload in onResume or a restore returns the list to the same place.
        saveScrollPosition();
        slidingPerksLayout.setPanelSlideListener(null);
    }

    private void saveScrollPosition() {
        // The position and pixel offset pair is what setSelectionFromTop takes back in
        // bindCampaign.
        topPosition = campaignListView.getFirstVisiblePosition();
        topPositionOffset = ViewUtils.getFirstChildTop(campaignListView);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The campaign is stored as JSON so onCreateView can rebind it without a request.
        if (campaign != null) {
            String campaignJson = CampaignHelper.serializeCampaign(gson, campaign);
            outState.putString("campaign", campaignJson);
        }

        outState.putString("campaignId", campaignId);
        outState.putInt("topPosition", topPosition);
        outState.putInt("topPositionOffset", topPositionOffset);
        outState.putBoolean("showTitle", showTitle);

        // Left out while unknown, because a Bundle cannot hold a null boolean.
        if (loggedIn != null) {
            outState.putBoolean("loggedIn", loggedIn);
        }

    }

    public void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);

        // apply color schemes
        ViewUtils.applyRefreshColors(swipeRefreshLayout);

        // Set offset on initial creation
        TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = getResources().getDimensionPixelSize(tv.resourceId);
        // The spinner's end position is twice the theme's action bar height; for example, a 168px
        // action bar puts it at 336px, which is below the action bar.
        swipeRefreshLayout.setProgressViewEndTarget(true, actionBarHeight * 2);
    }

    /**
     * The field is set first because hasPlayableVideo, the video loaders and updatePanelAndFab all
     * read this.campaign. The list adapter is reused across reloads, while the scroll listener,
     * gesture detector and perks adapter are rebuilt on each bind.
     */
    public void bindCampaign(Campaign campaign) {
        this.campaign = campaign;

        // A supported video fetches a thumbnail asynchronously; otherwise the campaign image is
        // loaded at once without the play overlay.
        if (hasPlayableVideo()) {
            if (TextUtils.equals(this.campaign.getMainVideoInfo().getType(), "vimeo")) {
                loadVimeoVideoInfo();
            } else {
                loadYoutubeVideoInfo();
            }
        } else {
            showPlayOverlay = false;
            loadCampaignImage(null);
        }

        if (campaignAdapter == null) {
            campaignAdapter = new CampaignAdapter(getActivity());
        }

        campaignAdapter.setCampaign(this.campaign);

        // Created once and kept, so onResume and onPause attach and detach the same listener.
        if (panelSlideListener == null) {
            panelSlideListener = createPanelSlideListener();
        }

        scrollListener = createScrollListener();
        campaignListView.setOnScrollListener(scrollListener);
        campaignListView.setAdapter(campaignAdapter);
        // Reports true only for a single tap-up, so scrolls and flings are not forwarded as video
        // touches.
        gestureDetector = new GestureDetectorCompat(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });

        campaignListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (gestureDetector.onTouchEvent(event)) {
                    // The list's own touch handling continues because onTouch returns false, so
                    // the list still scrolls.
                    forwardVideoTouch(event, 0);
                }

                return false;
            }
        });

        slidingPerksLayout.setPanelSlideListener(panelSlideListener);

        swipeRefreshLayout.setRefreshing(false);

        // An ended campaign hides the continue bar and its shadow; other statuses leave them as
        // they were.
        if (this.campaign.getStatus().equals("ended")) {
            fabulousContinueContainer.setVisibility(View.GONE);
            fabulousContainerShadow.setVisibility(View.GONE);
        }

        fabulousPerkList.setDivider(null);

        // The panel lists only the perks Perk.selectVisiblePerks returns from the campaign's
        // perks.
        perksAdapter = new PerkListAdapter(getActivity(), Perk.selectVisiblePerks(this.campaign.getPerks()), this.campaign);
        fabulousPerkList.setAdapter(perksAdapter);

        updatePanelAndFab();

        // Analytics labels passed in the arguments are reported once, then removed, so later
        // rebinds do not report them again.
        String event = getArguments().getString("googleEvent", "");
        String category = getArguments().getString("googleCategory", "");
        if ( ! TextUtils.isEmpty(event) && ! TextUtils.isEmpty(category)) {
            AnalyticsTracker.trackCampaignEvent(category, event, campaign);
            getArguments().remove("googleEvent");
            getArguments().remove("googleCategory");
        }
        // Runs after the adapter is set so the saved position refers to the rows just bound.
        campaignListView.setSelectionFromTop(topPosition, topPositionOffset);
    }

    private void loadYoutubeVideoInfo() {
        // Requests the snippet for the campaign's main video id and shows its high-resolution
        // thumbnail.
        addSubscription(iggService.getYoutubeApi().getVideoSnippet(campaign.getMainVideoInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<YoutubeVideoSnippet>() {

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Without a thumbnail the campaign's own image is shown.
                            error.printStackTrace();
                            loadCampaignImage(null);
                        }

                        @Override
                        public void onNext(final YoutubeVideoSnippet snippet) {
                            // An empty list makes get(0) throw, and onError then shows the campaign image.
                            String highRes = snippet.getItems().get(0).getSnippet().getThumbnails().getHigh().getUrl();
                            loadCampaignImage(highRes);
                        }
                })
        );
    }

    /**
     * An empty or null url falls back to the campaign's scaled image without the play overlay; any
     * other url is treated as a video thumbnail and gets the play icon drawn over it. For example,
     * loadCampaignImage(null) leaves showPlayOverlay false, so taps on the header open nothing.
     */
    final void loadCampaignImage(String url) {
        // The view can already be unbound when an async thumbnail response arrives.
        if (campaignImage != null) {
            showPlayOverlay = true;
            if (TextUtils.isEmpty(url)) {
                showPlayOverlay = false;
                url = campaign.getImageTypes().getScaledImage();
            }

            RequestCreator requestCreator = picasso
                    .load(url)
                    .fit()
                    .centerCrop();
            if (showPlayOverlay) {
                requestCreator.transform(new BitmapOverlayTransform(getActivity(), R.drawable.play));
            }

            requestCreator.into(campaignImage);
        }
    }

    private void loadVimeoVideoInfo() {
        // Vimeo returns a list; the first entry's thumbnail is used.
        addSubscription(iggService.getVimeoApi().getVideoInfo(campaign.getMainVideoInfo().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<VimeoVideoInfo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Any failure falls back to the campaign's own image without the overlay.
                        error.printStackTrace();
                        loadCampaignImage(null);
                    }

                    @Override
                    public void onNext(final List<VimeoVideoInfo> info) {
                        // An empty result or a missing thumbnail shows the campaign's own image.
                        if (info != null && info.size() > 0 && info.get(0).getThumbnailUrl() != null) {
                            loadCampaignImage(info.get(0).getThumbnailUrl());
                        } else {
                            loadCampaignImage(null);
                        }
                    }
                })
        );
    }


    /**
     * A touch is forwarded only when its x is within cardMargin of the left or right image edge
     * and its y is above the image's bottom, shifted by the current parallax translation. For
     * example, with a 1080px-wide image and a 48px margin, x must be below 48 or above 1032. The
     * event reaches this fragment's own onTouch subscriber through the bus.
     */
    private void forwardVideoTouch(MotionEvent event, float offset) {
        boolean mDistanceToCardEdgeReached = event.getX() < cardMargin ||
                event.getX() > campaignImage.getWidth() - cardMargin;
        boolean mDistanceFromTopReached = event.getY() < campaignImage.getBottom() + campaignImage.getTranslationY();
        if (mDistanceToCardEdgeReached && mDistanceFromTopReached) {
            bus.post(new TouchEvent(event.getX(), event.getY() + offset, event.getActionMasked()));
        }
    }

    private AbsListView.OnScrollListener createScrollListener() {
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // An empty list has no first child, so nothing is updated until rows exist.
                View topChild = view.getChildAt(0);
                if (topChild == null) {
                    return;
                }
                // fade the action bar background in as the media row scrolls away.
                if (firstVisibleItem == 0) {
                    // While the media row is at the top, the title appears only after the row has
                    // scrolled up past its height minus transparentRowHeight.
                    showTitle = false;
                    float position = -topChild.getTop();
                    float mediaHeightValue = topChild.getHeight();

                    if (position > mediaHeightValue - transparentRowHeight) {
                        showTitle = true;
                        position = Math.max(position, 0.0f);
                        position = Math.min(position, mediaHeightValue - transparentRowHeight * 3);

                        float ratio = ((position) / (mediaHeightValue - transparentRowHeight * 3)) * 255.0f;
                        int alpha = 255 - (int) ratio;

                        // Above API 18 the drawable's alpha is set directly; otherwise its colour
                        // is replaced by black carrying that alpha.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            mTransparentBackground.setAlpha(alpha);
                        } else {
                            int argb = Color.argb(alpha, 0, 0, 0);
                            mTransparentBackground.setColor(argb);
                        }
                        actionBar.setTitle(campaign.getTitle());
                    } else {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            mTransparentBackground.setAlpha(0);
                        } else {
                            mTransparentBackground.setColor(Color.TRANSPARENT);
                        }
                        actionBar.setTitle("");
                    }
                } else {
                    // Once the list is past the first row, the title is always shown and the
                    // background is fully opaque.
                    showTitle = true;
                    if (hasPlayableVideo()) {
                        // no play button; hide indefinitely
                        showPlayOverlay = false;
                    }
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mTransparentBackground.setAlpha(255);
                    } else {
                        mTransparentBackground.setColor(Color.BLACK);
                    }
                    actionBar.setTitle(campaign.getTitle());
                }
            }
        };
    }

    /**
     * Panel and draw callbacks can arrive after the views are unbound, so a null image is ignored.
     */
    private void setImageTranslationY(float transY) {
        if (campaignImage != null) {
            campaignImage.setTranslationY(transY);
        }
    }

    /**
     * Moves the header image up by as much as twice transparentRowHeight and keeps the save button
     * on the panel title as the panel slides. For example, with a 50px row height, a slide offset
     * of 0.5 shifts the image by -50px.
     */
    private SlidingUpPanelLayout.PanelSlideListener createPanelSlideListener() {
        return new SlidingUpPanelLayout.PanelSlideListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    // slideOffset goes from 0.0f to 1.0f.
                    setImageTranslationY(-(slideOffset * (transparentRowHeight * 2)));
                    positionSaveFab(slideOffset, transparentRowHeight);
                }
            }

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPanelCollapsed(View view) {
                // The action bar, its shadow and normal system UI layout come back on collapse,
                // and the image and save button take the positions for a full offset of 1.0.
                actionBar.show();
                fakeActionBarShadow.setVisibility(View.VISIBLE);

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    setImageTranslationY(-(transparentRowHeight * 2));
                    positionSaveFab(1.0f, transparentRowHeight);
                }

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    slidingPerksLayout.setSystemUiVisibility(0);
                }
            }

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPanelExpanded(View view) {
                if (actionBar.isShowing()) {
                    actionBar.hide();
                }

                fakeActionBarShadow.setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    slidingPerksLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }

            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onPanelAnchored(View view) {
                actionBar.show();
            }

            @Override
            public void onPanelHidden(View view) {
                // A hidden panel also hides the action bar and uses the same fullscreen layout
                // flags as an expanded one.
                actionBar.hide();

                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                    slidingPerksLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
        };
    }

    /**
     * The button's centre sits on the title's scaled height, then moves down by
     * transparentRowHeight. For example, a 120px title at offset 1.0, an 80px button and a 50px
     * row height give y = 120 - 40 + 50 = 130.
     */
    private void positionSaveFab(float slideOffset, int transparentRowHeight) {
        double halfFabHeight = 0.5 * saveFab.getHeight();
        int fabPosition = (int) (panelTitle.getHeight() * slideOffset - halfFabHeight);
        saveFab.setY(fabPosition + transparentRowHeight);
    }

    /**
     * Picks one of four panel states. A published campaign with perks gets a contribute title and
     * a contribute continue button. A published one without perks disables the panel and makes the
     * title bar itself contribute. An ended one with perks shows the ended label but keeps the
     * panel usable. Every other case, null perks included, shows the ended label and disables the
     * panel. The save button then reflects whether the id is among the saved campaigns.
     */
    public void updatePanelAndFab() {
        View.OnClickListener contributeBarListener = ClickListeners.createContributeBarListener(getHostActivity(), campaign);
        if (campaign.getPerks() != null && campaign.getPerks().size() > 0 && campaign.getStatus().equals("published")) {
            panelTitleText.setText(getResources().getString(R.string.contribute));
            panelTitle.setBackgroundResource(R.drawable.contribute_panel_top);
            panelTitleText.setAllCaps(true);
            fabulousContinueButton.setOnClickListener(contributeBarListener);
            perkSliderClose.setPadding((int) ViewUtils.dpToPx(getActivity(), 6), 0, 0, 0);
        } else if (campaign.getPerks() != null && campaign.getPerks().size() == 0 && campaign.getStatus().equals("published")) {
            slidingPerksLayout.setEnabled(false);
            panelTitleText.setText(getResources().getString(R.string.contribute));
            panelTitle.setBackgroundResource(R.drawable.contribute_panel_top);
            panelTitleText.setAllCaps(true);
            panelTitle.setOnClickListener(contributeBarListener);
            perkSliderClose.setPadding((int) ViewUtils.dpToPx(getActivity(), 6), 0, 0, 0);
        } else if (campaign.getPerks() != null && campaign.getPerks().size() != 0 && campaign.isEnded()) {
            panelTitleText.setText(CampaignHelper.getEndedLabel(campaign));
            panelTitle.setBackgroundResource(R.drawable.contribute_panel_top_ended);
            panelTitleText.setTextColor(getResources().getColor(R.color.batman_grey));
            perkSliderClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_cancel));
        } else {
            panelTitleText.setText(CampaignHelper.getEndedLabel(campaign));
            panelTitle.setBackgroundResource(R.drawable.contribute_panel_top_ended);
            panelTitleText.setTextColor(getResources().getColor(R.color.batman_grey));
            slidingPerksLayout.setEnabled(false);
            perkSliderClose.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_cancel));
        }

        if (Archer.getInstance().getSavedCampaigns().contains(campaign.getId())) {
            fabIcon.setText(getResources().getString(R.string.ic_following));
            fabIcon.setTextColor(getResources().getColor(R.color.gogenta));
            // The tag records the heart state; the saved and unsaved event handlers set the same
            // values.
            saveFab.setTag("heartFull");
        } else {
            fabIcon.setText(getResources().getString(R.string.ic_follow));
            fabIcon.setTextColor(getResources().getColor(R.color.alt_text_grey));
            saveFab.setTag("heartEmpty");
        }

    }

    /**
     * Updates only the button's look and reports analytics; the saved list itself is not read
     * here.
     */
    @Subscribe public void onCampaignSaved(CampaignSavedEvent event) {
        fabIcon.setText(getResources().getString(R.string.ic_following));
        fabIcon.setTextColor(getResources().getColor(R.color.gogenta));
        saveFab.setTag("heartFull");

        AnalyticsTracker.trackCampaignEvent("Campaign", "Tap Save FAB", campaign);
    }

    @Subscribe public void onCampaignUnsaved(CampaignUnsavedEvent event) {
        fabIcon.setText(getResources().getString(R.string.ic_follow));
        fabIcon.setTextColor(getResources().getColor(R.color.alt_text_grey));
        saveFab.setTag("heartEmpty");

        AnalyticsTracker.trackCampaignEvent("Campaign", "Tap UnSave FAB", campaign);
    }

    /**
     * Without an access token, login starts with request code 3, and onActivityResult calls this
     * method again after a successful login. With a token, the save state flips and the icon
     * pulses.
     */
    @OnClick(R.id.save_fab)
    public void onFABClicked() {
        if (campaign != null) {
            if ( ! TextUtils.isEmpty(Me.getAccessToken())) {
                if (Archer.getInstance().getSavedCampaigns().contains(campaignId)) {
                    iggService.unsaveCampaign(campaign);
                    pulseView(fabIcon);
                } else {
                    iggService.saveCampaign(campaign);
                    pulseView(fabIcon);
                }
            } else {
                AnalyticsTracker.trackCampaignEvent("Campaign", "Attempt on Save Fab", campaign);
                AuthenticationLauncher.startAuthenticationForResult(this, 3);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results act; 3 retries the save tap and 5, from the comment login
        // request, reloads the campaign.
        if (resultCode == Activity.RESULT_OK) {
            // request codes handed to AuthenticationLauncher
            switch (requestCode) {
                case 3:
                    onFABClicked();
                    break;
                case 5:
                    loadCampaign();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The observer is kept in a field; onDestroyView removes the listener through a freshly
     * fetched observer.
     */
    public void registerPreDrawListener() {
        viewTreeObserver = campaignListView.getViewTreeObserver();
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }

    /**
     * Moves the header image by the first row's top divided by 2.5, so it scrolls slower than the
     * list; a top of -250px gives a translation of -100px. Returning true lets each draw proceed.
     */
    ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {

            View firstView = campaignListView.getChildAt(0);
            float top;
            if (firstView != null){
                top = firstView.getTop();
                setImageTranslationY(top/2.5f);
            }

            return true;
        }
    };
    /**
     * Shared by the scroll listener, onResume and the saved instance state.
     */
    boolean showTitle = false;
    /**
     * Black with zero alpha, so the action bar starts fully transparent; the scroll listener
     * changes its alpha or colour.
     */
    ColorDrawable mTransparentBackground = new ColorDrawable(Color.argb(0, 0, 0, 0));
    /**
     * A Handler created with no arguments uses the looper of the thread that constructs the
     * fragment.
     */
    private final Handler handler = new Handler();

    /**
     * Forwards the transparent background's redraws to the action bar and its scheduled runnables
     * to the handler, keyed by the drawable as token so they can be removed together.
     */
    private Drawable.Callback mDrawableCallback = new Drawable.Callback() {
        @Override
        public void invalidateDrawable(Drawable who) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                actionBar.setBackgroundDrawable(who);
            }
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                handler.postAtTime(what, who, when);
            }
        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                handler.removeCallbacks(what, who);
            }
        }
    };

    /**
     * Three chained 100ms scale steps: out to 1.5, down to 0.8, then back to 1.0, each started by
     * the previous step's end action.
     */
    public void pulseView(final View view) {
        final Runnable firstStep = new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(100);
            }
        };

        Runnable secondStep = new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(firstStep);
            }
        };

        view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(100).withEndAction(secondStep);

    }

    @Subscribe public void createComment(DoneEditDialogEvent event) {
        String text = event.getText();
        // Empty text is ignored; otherwise the comment is posted for this campaign's id.
        if (text.length() > 0) {
            CampaignHelper.postComment("Campaign", campaign.getId(), text);
        }
    }

    /**
     * Keeps the share text in step with any campaign announced on the bus, including the one this
     * fragment loads.
     */
    @Subscribe public void setShareMessage(CampaignLoadedEvent event) {
        campaignTitle = event.getCampaign().getTitle();
        shareUrl = event.getCampaign().getShareUrl();
    }

    @Override
    public String getScreenName() {
        return "Campaign Page";
    }

    @Subscribe public void openPerksPanel(OpenPerksPanelEvent event) {
        slidingPerksLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Subscribe public void onReloadCampaign(ReloadCampaignEvent event) {
        loadCampaign();
    }

    /**
     * Returns true only when it has just collapsed an expanded perks panel; otherwise nothing
     * changes and it returns false.
     */
    @Override public boolean isExpired() {
        boolean perksCollapsedFlag = false;
        if (isPerksPanelExpanded()) {
            // collapse the sliding perks panel first
            slidingPerksLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            perksCollapsedFlag = true;
        }
        return perksCollapsedFlag;
    }

    /**
     * The new comment is put first in the latest comments, the count rises by one, and the adapter
     * is given the campaign again so the list shows both changes; with no campaign bound, the
     * event is ignored.
     */
    @Subscribe public void onCommentPosted(CommentPostedEvent event) {
        if (campaign != null) {
            campaign.getLatestComments().add(0, event.getComment());
            campaign.setCommentsCount(campaign.getCommentsCount() + 1);
            campaignAdapter.setCampaign(campaign);
        }
    }

    /**
     * With the panel not expanded, the button is centred on the panel title's top edge at the
     * bottom of the screen. For example, a 1920px screen, a 72px status bar and a 120px title put
     * the edge at 1728, and an 80px button gets y = 1688. When expanded, it is placed as for a
     * full slide with no row offset, and any shrunken scale eases back to 1.0 over 750ms.
     */
    final void repositionSaveFab() {
        int panelPosition = getScreenHeight() - getStatusBarHeight() - panelTitle.getHeight();
        if ( ! isPerksPanelExpanded()) {
            float fabPosition = panelPosition - 0.5f * saveFab.getHeight();
            saveFab.setY(fabPosition);
        } else {
            positionSaveFab(1.0f, 0);
        }

        if (saveFab.getScaleX() < 1) {
            saveFab
                .animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(750)
                .setInterpolator(new DecelerateInterpolator())
            ;
        }
    }

    private int getScreenHeight() {
        Display display = getHostActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }


    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar height by resource name and gives 0 when the platform
        // has no such resource.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private boolean isPerksPanelExpanded() {
        return slidingPerksLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    /**
     * Opens fullscreen video only while the header shows a thumbnail and the campaign has a
     * supported video, passing the campaign as JSON.
     */
    @Subscribe public void onTouch(TouchEvent event) {
        if (showPlayOverlay && hasPlayableVideo()) {
            Intent i = new Intent(getActivity(), FullscreenVideoActivity.class);
            String campaignJson = CampaignHelper.serializeCampaign(gson, campaign);
            i.putExtra("campaign", campaignJson);
            startActivity(i);
        }
    }

    /**
     * String.matches requires the whole type to match, so only exactly "vimeo" or "youtube"
     * counts, case-sensitive.
     */
    private boolean hasPlayableVideo() {
        return campaign != null
            && campaign.getMainVideoInfo() != null
            && campaign.getMainVideoInfo().getType() != null
            && campaign.getMainVideoInfo().getType().matches("(vimeo|youtube)");
    }

    /**
     * A guest is sent to login with request code 5, which reloads the campaign on success. A
     * logged-in user with comment permission gets the edit dialog, and anyone else gets a toast.
     * Analytics records both flags whichever branch runs.
     */
    @Subscribe public void onRequestLoginToComment(RequestLoginToCommentEvent event) {
        boolean isLoggedIn = Archer.getInstance().isLoggedIn();
        boolean userCanComment = campaign.getPermissions().isCanComment();

        if ( ! isLoggedIn) {
            AuthenticationLauncher.startAuthenticationForResult(this, 5);
        } else if (userCanComment) {
            ClickListeners.showEditDialog(getActivity(), false);
        } else {
            Toast
                .makeText(Archer.getInstance().getApplicationContext(), Archer.getInstance().getString(R.string.contribute_to_comment), Toast.LENGTH_LONG)
                .show();
        }

        // track add comment
        AnalyticsTracker.trackFragmentEventWithLabel(getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_frame),
                "Add a Comment", "CanComment=" + userCanComment + " Authenticated=" + isLoggedIn);
    }
}
