/*
 * Shows one campaign's dashboard: a header image with the raised funds and goal, above a list fed
 * by DashboardAdapter. The fragment is made through newInstance, reads the campaign id and title
 * in onCreate, and starts loadCampaign whenever its view is built, with pull-to-refresh repeating
 * that load. The request runs on the io scheduler and delivers on the main thread, where the body
 * is converted to a Campaign for showCampaign, which fills the header and replaces the adapter.
 * Bus events arriving later use that adapter's campaign for sharing, new comments and the
 * login-then-comment flow.
 */
package com.zenvelix.android.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.DashboardAdapter;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.IGGCampaignResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.CommentPostedEvent;
import com.zenvelix.android.models.bus.DoneEditDialogEvent;
import com.zenvelix.android.models.bus.RequestLoginToCommentEvent;
import com.zenvelix.android.models.bus.ShareFabClickedEvent;
import com.zenvelix.android.models.bus.ShowHamburgerEvent;

import java.text.NumberFormat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

public class CampaignDashboardFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

  @Bind(R.id.swipe_layout_campaign_dashboard) SwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.campaign_dashboard_listview) ListView listView;
  @Bind(R.id.loading_campaign_dashboard) ProgressBar loading;
  @Bind(R.id.campaign_image) ImageView campaignImage;
  @Bind(R.id.campaign_image_container) View campaignImageContainer;
  @Bind(R.id.campaign_dashboard_amount_raised) TextView amountRaised;
  @Bind(R.id.campaign_dashboard_funding_progress) ProgressBar fundingProgress;
  @Bind(R.id.campaign_dashboard_raised_of_goal) TextView raisedOfGoal;


  IGGService service;
  Gson gson;
  GsonConverter gsonConverter;
  Picasso imageLoader;

  /**
   * One slot per adapter view type; onScroll stores the negated height of the row at each list
   * position below that count, so only that many leading rows feed the parallax offset.
   */
  private int[] itemHeights = new int[DashboardAdapter.getViewTypeTotal()];
  private DashboardAdapter adapter;
  /**
   * The default-locale format adds its grouping separators, e.g. 12345 is shown as 12,345 in an
   * English locale.
   */
  private NumberFormat numberFormat;
  Campaign campaign;
  private String campaignId;
  private String campaignTitle;

  /**
   * The argument keys set here are the ones onCreate reads back; a fragment created without these
   * arguments has no Bundle there.
   */
  public static CampaignDashboardFragment newInstance(String campaignId, String campaignTitle) {
    CampaignDashboardFragment fragment = new CampaignDashboardFragment();
    Bundle args = new Bundle();
    args.putString("campaignId", campaignId);
    args.putString("campaignTitle", campaignTitle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Archer.getInstance().getComponent().inject(this);

    Bundle args = getArguments();
    campaignId = args.getString("campaignId");
    campaignTitle = args.getString("campaignTitle");

    numberFormat = NumberFormat.getInstance();
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      final ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View v = inflater.inflate(R.layout.fragment_campaign_dashboard, container, false);
    ButterKnife.bind(this, v);

    listView.setOnScrollListener(this);
    swipeRefreshLayout.setOnRefreshListener(this);

    loadCampaign();

    return v;
  }

  @Override public void onResume() {
    super.onResume();
    // The toolbar title comes from the campaign title argument rather than from getTitleResId,
    // which returns 0.
    getToolbar().setTitle(campaignTitle);
    bus.post(new ShowHamburgerEvent(true));
  }

  @Override
  public void onRefresh() {
    loadCampaign();
  }

  private void loadCampaign() {
    setLoading(true);
    // Pull-to-refresh is disabled while a load runs so that a second swipe cannot start another
    // request; onCompleted enables it again.
    swipeRefreshLayout.setEnabled(false);
    subscribe(service.getApi().getCampaign(campaignId, Me.getAccessToken())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response>() {
            @Override
            public void onCompleted() {
              setLoading(false);
              swipeRefreshLayout.setEnabled(true);
            }

            @Override
            public void onError(Throwable e) {
              // The API error handler tells the user; the pull-to-refresh spinner stops here.
              swipeRefreshLayout.setRefreshing(false);
              // Routing errors through onCompleted gives one exit path: the spinner is hidden, the
              // list shown and swiping re-enabled whether the load succeeded or failed.
              onCompleted();
            }

            @Override
            public void onNext(Response t) {
              try {
                IGGCampaignResponse response =
                    (IGGCampaignResponse) gsonConverter.fromBody(t.getBody(),
                        IGGCampaignResponse.class);
                campaign = response.getCampaign();
                showCampaign(campaign);
              } catch (ConversionException e) {
                // A body that cannot be converted is handled like a failed request.
                onError(e);
              }
            }
        }));
  }

  private void showCampaign(Campaign campaign) {
    imageLoader.load(campaign.getImageTypes().getMedium()).fit().centerCrop().into(campaignImage);
    // Forever-funding campaigns show the combined balance and the total-funds label with no
    // progress bar; other campaigns show collected funds against the goal, with the currency's
    // symbol and ISO code, and a percent bar.
    if (campaign.isForeverFundingActive()) {
      ViewUtils.setFormattedResourceText(amountRaised,
          R.string.dashboard_amount_raised,
          campaign.getCurrency().getSymbol(),
          numberFormat.format(campaign.getForeverFundingCombinedBalance()));

      raisedOfGoal.setText(R.string.total_funds_raised);

      fundingProgress.setVisibility(View.GONE);
    } else {
      ViewUtils.setFormattedResourceText(amountRaised,
          R.string.dashboard_amount_raised,
          campaign.getCurrency().getSymbol(),
          numberFormat.format(campaign.getCollectedFunds()));

      ViewUtils.setFormattedResourceText(raisedOfGoal,
          R.string.dashboard_raised_of_goal,
          campaign.getCurrency().getSymbol(),
          numberFormat.format(campaign.getGoal()),
          campaign.getCurrency().getIsoCode());

      fundingProgress.setProgress(campaign.getPercentFunded());

      // getDrawable(int, Theme) exists only from API level 21, so older devices use the overload
      // without a theme.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        fundingProgress.setProgressDrawable(getResources().getDrawable(
            R.drawable.aquaman_progress_bar_translucent, getActivity().getTheme()));
      } else {
        fundingProgress.setProgressDrawable(getResources().
            getDrawable(R.drawable.aquaman_progress_bar_translucent));
      }

      fundingProgress.setVisibility(View.VISIBLE);
    }

    // A new adapter is made on every load, so later reads of adapter.getCampaign() see the most
    // recently loaded campaign.
    adapter = new DashboardAdapter(getActivity(), campaign);
    listView.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    swipeRefreshLayout.setRefreshing(false);
  }

  private void setLoading(boolean isLoading) {
    if (isLoading) {
      loading.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    } else {
      loading.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    }
  }

  @Override int getTitleResId() {
    return 0;
  }

  @Override public String getScreenName() {
    return "Campaign Page";
  }

  @Override public String getTrackingName() {
    return "Campaign Dashboard";
  }

  @Override public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    View v = listView.getChildAt(0);
    if (v == null) {
      return;
    }

    // Compute height of header
    if (listView.getFirstVisiblePosition() < itemHeights.length) {
      // The height is stored negated so that adding the slots of the rows above the first visible
      // one gives how far the list has scrolled past them.
      itemHeights[listView.getFirstVisiblePosition()] = -v.getHeight();

      // Compute scroll amount
      int offset = v.getTop();
      // Example: if row 0 is 300 px high and row 1 is now first with its top at -20, slot 0 holds
      // -300 and offset becomes -20 + -300 = -320, which moves the image up 160 px, half the
      // list's scroll.
      for (int i = 0; i < listView.getFirstVisiblePosition(); i++) {
        offset += itemHeights[i];
      }

      // Translate image by some percent
      campaignImageContainer.setTranslationY(offset * 0.5f);

      // Swipe layout enabled logic.
      boolean enable = false;
      if (view.getChildCount() > 0) {
        boolean firstItemVisible = view.getFirstVisiblePosition() == 0;
        boolean topOfFirstItemVisible = view.getChildAt(0).getTop() == 0;
        // Pull-to-refresh is allowed only when row 0 is first and its top sits exactly at the
        // list's top, so a downward swipe in the middle of the list scrolls instead of refreshing.
        enable = firstItemVisible && topOfFirstItemVisible;
      }
      swipeRefreshLayout.setEnabled(enable);
    }
  }

  @OnClick(R.id.share_fab) public void onShareClicked() {
    // The FAB click goes through the same path as a bus-posted share event, labelled for analytics
    // as coming from the campaigner FAB.
    onShareClicked(new ShareFabClickedEvent("Campaigner FAB"));
  }

  @Subscribe
  public void onShareClicked(ShareFabClickedEvent event) {
    // adapter stays null until the first load succeeds, so a share before then only shows a
    // loading toast.
    if (adapter == null) {
      Toast.makeText(Archer.getInstance().getApplicationContext(), R.string.loading_campaign, Toast.LENGTH_LONG).show();
      return;
    }

    Campaign campaign = adapter.getCampaign();
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.putExtra(Intent.EXTRA_TEXT,
        String.format(getString(R.string.share_text), campaign.getTitle(), campaign.getShareUrl()));
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, String.format(getString(R.string.check_out), campaign.getTitle()));
    sendIntent.setType("text/plain");
    startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));

    // The event is attributed to whichever fragment currently sits in fragment_frame, with the
    // event's label.
    AnalyticsTracker.trackFragmentEventWithLabel(getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_frame), "Tap Share", event.getGaTitle());
  }

  @Subscribe
  public void createComment(DoneEditDialogEvent event) {
    String commentText = event.getText();
    // Empty comment text is dropped rather than posted.
    if (commentText.length() > 0) {
      CampaignHelper.postComment("Campaign Dashboard", this.campaignId, commentText);
    }
  }

  @Subscribe
  public void onCommentPosted(CommentPostedEvent event) {
    Campaign campaign = adapter.getCampaign();
    if (campaign != null) {
      // The posted comment goes to the front of the latest comments and the count rises by one,
      // e.g. 4 becomes 5; setCampaign then hands the changed campaign back to the adapter.
      campaign.getLatestComments().add(0, event.getComment());
      campaign.setCommentsCount(campaign.getCommentsCount() + 1);
      adapter.setCampaign(campaign);
    }
  }

  @Subscribe
  public void onRequestLoginToCommentEvent(RequestLoginToCommentEvent event) {
    // Request code 103 marks this login request; onActivityResult reacts only to that code
    // together with RESULT_OK.
    AuthenticationLauncher.startAuthenticationForResult(CampaignDashboardFragment.this, 103);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK && requestCode == 103) {
      boolean isLoggedIn = Archer.getInstance().isLoggedIn();
      boolean canComment = campaign.getPermissions().isCanComment();
      // After a successful login the edit dialog opens only if the campaign's permissions allow
      // commenting; otherwise the contribute_to_comment message is shown as a toast.
      if (isLoggedIn) {
        if (canComment) {
          ClickListeners.showEditDialog(getActivity(), false);
        } else {
          Toast.makeText(Archer.getInstance(), Archer.getInstance().getString(R.string.contribute_to_comment),
              Toast.LENGTH_LONG).show();
        }
      }
    }
  }

}
