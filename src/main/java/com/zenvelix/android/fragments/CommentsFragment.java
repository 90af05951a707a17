/*
 * Shows a paginated list of comments for one campaign and lets the user add to it. newInstance
 * packs the campaign id, the comment permission and the overlay flag into the arguments. onCreate
 * reads them, or reads them back from saved state, and onCreateView then binds the views, builds
 * or reuses the adapter, and either restores saved comments or starts loading. showProgressIfEmpty
 * fetches the current page of comments, while loadCampaign refetches the campaign to refresh
 * canComment and the add button and announces the campaign on the bus. Bus events post new
 * comments, append posted ones, reload the campaign and launch a login whose result redraws the
 * list.
 */
package com.zenvelix.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CommentsAdapter;
import com.zenvelix.android.adapters.rows.CommentRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.helpers.AuthenticationLauncher;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.interfaces.CampaignHolder;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Comment;
import com.zenvelix.android.models.IGGCampaignResponse;
import com.zenvelix.android.models.IGGCommentsResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.CampaignLoadedEvent;
import com.zenvelix.android.models.bus.CommentPostedEvent;
import com.zenvelix.android.models.bus.DoneEditDialogEvent;
import com.zenvelix.android.models.bus.ReloadCampaignEvent;
import com.zenvelix.android.models.bus.RequestLoginToCommentEvent;
import com.zenvelix.android.models.bus.ShowHamburgerEvent;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CommentsFragment extends PaginatedListFragment implements CampaignHolder  {
  public static final String TAG = CommentsFragment.class.getSimpleName();

  @Bind(R.id.comments_add_button) View addCommentButton;
  @Bind(R.id.fake_ab_shadow) View fakeActionBarShadow;
  @Bind(R.id.comments_list_container) View commentsListContainer;
  @Bind(R.id.add_comment_avatar) ImageView avatar;
  @Bind(R.id.comments_btn_text) TextView commentText;
  @Inject IGGService service;
  @Inject GsonConverter gsonConverter;
  @Inject Picasso picasso;
  @Inject Gson gson;

  /**
   * Id of the campaign whose comments are shown. It is read in onCreate and used by every campaign
   * and comment request.
   */
  private String campaignId;
  /**
   * Whether the user may comment. It starts from the arguments, is replaced by each successful
   * loadCampaign response, and is saved with the instance state.
   */
  boolean canComment;
  private boolean overlay;
  /**
   * Kept as a field rather than rebuilt per view. If the view is recreated while the fragment
   * survives, the existing rows stay and onCreateView skips reloading.
   */
  CommentsAdapter adapter;
  private String commentBody;
  /**
   * Set only by a successful loadCampaign, so getCampaign returns null until the first campaign
   * response arrives.
   */
  Campaign campaign;

  /**
   * Turns the JSON strings saved by buildListItems back into Comment objects in the same order; an
   * empty collection gives an empty list.
   */
  private static Collection<Comment> toComments(Collection<String> jsonComments, Gson gson) {
    Collection<Comment> comments = new ArrayList<Comment>();
    for (String jsonComment : jsonComments) {
      comments.add(parseComment(gson, jsonComment));
    }

    return comments;
  }

  private static Comment parseComment(Gson gson, String json) {
    return gson.fromJson(json, Comment.class);
  }

  /**
   * Copies canComment from the campaign's permissions, so the add button can be set up before any
   * network response arrives.
   */
  public static Fragment newInstance(boolean overlay, Campaign campaign, Gson gson) {
    Bundle args = new Bundle();
    args.putString("campaign", CampaignHelper.serializeCampaign(gson, campaign));
    args.putString("campaignId", campaign.getId());
    args.putBoolean("overlay", overlay);
    args.putBoolean("canComment", campaign.getPermissions().isCanComment());

    CommentsFragment fragment = new CommentsFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must happen here, before onCreateView, because the loaders it starts use the
    // service, the converter and gson.
    Archer.getInstance().getComponent().inject(this);

    // Arguments are read only on first creation. After a recreation, the values written by
    // onSaveInstanceState win, including a canComment that loadCampaign may have changed since.
    if (savedInstanceState == null) {
      Bundle args = getArguments();
      campaignId = args.getString("campaignId");
      canComment = args.getBoolean("canComment");
      // Overlay defaults to true when the argument is absent.
      overlay = args.getBoolean("overlay", true);
    } else {
      campaignId = savedInstanceState.getString("campaignId");
      canComment = savedInstanceState.getBoolean("canComment");
      overlay = savedInstanceState.getBoolean("overlay");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View fragment = inflater.inflate(R.layout.fragment_comments, container, false);
    ButterKnife.bind(this, fragment);

    if (!overlay) {
      // Without the overlay the list starts at the top
      FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) commentsListContainer
              .getLayoutParams();
      params.topMargin = 0;
      commentsListContainer.setLayoutParams(params);
    }

    // setupViews creates the adapter if it is missing, so it must run before adapter.getCount()
    // below.
    setupViews(fragment);
    // A non-empty adapter means this instance already holds rows, so it neither restores nor loads
    // again.
    if (adapter.getCount() == 0) {
      if (savedInstanceState != null && hasListItems()) {
        // We can set up the fragment with the previously saved state
        adapter.addComments(toComments(getListItems(), gson), getTotalCount());
      } else {
        // Load a new list
        showProgressIfEmpty();
        // Runs alongside the comment request started by showProgressIfEmpty and refreshes
        // canComment from the server.
        loadCampaign(campaignId);
      }
    }
    // Both calls use the canComment from the arguments or saved state; loadCampaign repeats them
    // once its response arrives.
    adapter.setCommentsDisabled(canComment);
    updateCommentButton(canComment);

    return fragment;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // These three keys are exactly the ones onCreate reads back when savedInstanceState is
    // non-null.
    outState.putString("campaignId", campaignId);
    outState.putBoolean("canComment", canComment);
    outState.putBoolean("overlay", overlay);
  }

  @Override
  public int getTitleResId () {
    return R.string.comments;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Returned successfully from the login started to comment
    if (resultCode == Activity.RESULT_OK && requestCode == 101) {
      // 101 is the request code passed by onRequestLoginToComment; after a successful login the
      // rows are rebound.
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public String getTrackingName() {
    return "Comments";
  }

  @Override public void onRefresh() {
    super.onRefresh();
    // Clears the current rows after the base refresh, so the reloaded pages are not appended after
    // the old ones.
    adapter.clearRows();
  }

  /**
   * The strings built here are what the base class saves and later returns through getListItems
   * for toComments. Only CommentRow rows are kept, and a null adapter yields an empty list.
   */
  @Override
  protected ArrayList<String> buildListItems() {
    ArrayList<String> list = new ArrayList<String>();
    if (adapter != null) {
      for (Row row : adapter.getRows()) {
        if (row instanceof CommentRow) {
          list.add(((CommentRow) row).getComment().toJsonString(gson));
        }
      }
    }

    return list;
  }

  @Override
  protected void showProgressIfEmpty() {
    super.showProgressIfEmpty();
    // Fetches the page that getPage currently reports, through loadComments.
    loadComments(campaignId, getPage());
  }

  @Override
  public String getScreenName() {
    return "Comments";
  }

  @Override
  public void onResume () {
    super.onResume();

    // can check for updated permissions if needed here
    if (!canComment && Archer.getInstance().isLoggedIn()) {
      // Covers the case of returning after logging in: a user who could not comment may now be
      // allowed, so the campaign is refetched to update canComment.
      loadCampaign(campaignId);
    }

    bus.post(new ShowHamburgerEvent(false));
  }

  @Subscribe
  public void createComment(DoneEditDialogEvent event) {
    commentBody = event.getText();
    // Empty text is ignored; otherwise the comment is posted through CampaignHelper. This method
    // itself adds no row.
    if (commentBody.length() > 0) {
      CampaignHelper.postComment("Comments", campaignId, commentBody);
    }
  }

  private void setupViews(View parentView) {
    bindViews(parentView, R.id.comments_list_view, R.id.comments_list_container, R.id.comments_loading);

    // The adapter survives view recreation, so it is built once and only reattached here.
    if (adapter == null) {
      adapter = new CommentsAdapter(getActivity());
    }
    setupAdapter(adapter);

    // when overlaid, move the fake shadow below the action bar
    if (overlay) {
      fakeActionBarShadow.setTranslationY(getBaseActivity().getActionBarHeight());
    }

    // The listener captures canComment as it is now; loadCampaign installs a fresh listener with
    // each successful response.
    addCommentButton.setOnClickListener(ClickListeners.createCommentListener(getActivity(), canComment));
  }

  private void loadCampaign(final String campaignId) {
    // Shows the progress bar and hides the list until onCompleted resets them. onError also goes
    // through onCompleted, so a failure does not leave the spinner showing.
    setLoading(true);
    final CommentsFragment fragment = this;
    final Context context = getActivity();

    // The request runs on the io scheduler and its callbacks on the main thread, so the handlers
    // below can touch views. addSubscription hands the subscription to the base class.
    addSubscription(service.getApi().getCampaign(campaignId, Me.getAccessToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Response>() {
              @Override
              public void onNext(Response response) {
                handleResponse(response);
              }

              @Override
              public void onCompleted() {
                fragment.setLoading(false);
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Failed to load campaign with id: %s", campaignId);
                onCompleted();
              }

              public void handleResponse(Response response) {
                try {
                  // A body that cannot be converted goes to onError, which logs it and ends
                  // loading just like a normal completion.
                  IGGCampaignResponse campaignResponse = (IGGCampaignResponse) fragment.gsonConverter.fromBody(response.getBody(), IGGCampaignResponse.class);
                  // canComment is derived from the campaign's permissions. The listener, the
                  // button visibility and the adapter are then all updated from that one value,
                  // and the list is redrawn.
                  fragment.canComment = campaignResponse.getCampaign().getPermissions().can(1);
                  fragment.addCommentButton.setOnClickListener(ClickListeners.createCommentListener(context, fragment.canComment));
                  fragment.updateCommentButton(fragment.canComment);
                  fragment.adapter.setCommentsDisabled(fragment.canComment);
                  fragment.adapter.notifyDataSetChanged();
                  fragment.campaign = campaignResponse.getCampaign();
                  // The campaign is stored before it is announced on the bus, so getCampaign
                  // already returns it for subscribers.
                  fragment.bus.post(new CampaignLoadedEvent(fragment.campaign));
                } catch (ConversionException e) {
                  onError(e);
                }
              }
            }));
  }

  /**
   * progressBar and listView come from the base class's bindViews. INVISIBLE keeps the list's
   * layout space while loading, and GONE removes the spinner afterward.
   */
  private void setLoading(boolean isLoading) {
    if (isLoading) {
      progressBar.setVisibility(View.VISIBLE);
      listView.setVisibility(View.INVISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    }
  }

  private void loadComments(final String campaignId, final int page) {
    final CommentsFragment fragment = this;
    // Uses the same threading as loadCampaign. campaignId and page are captured so the error log
    // names the exact request.
    addSubscription(service.getApi().getComments(campaignId, page, Me.getAccessToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Response>() {
              @Override
              public void onNext(Response response) {
                handleResponse(response);
              }

              @Override
              public void onCompleted() {
                // onLoadComplete runs on success, on a failed request and on an unparseable body
                // alike.
                fragment.onLoadComplete();
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Failed to load comments for campaign id: %s, page: %d", campaignId, page);
                onCompleted();
              }

              public void handleResponse(Response response) {
                try {
                  IGGCommentsResponse commentsResponse = (IGGCommentsResponse) fragment.gsonConverter.fromBody(response.getBody(), IGGCommentsResponse.class);
                  // The pagination count is passed to the adapter as the total, and
                  // applyPagination then updates the base class's paging state from the same
                  // response.
                  fragment.adapter.addComments(commentsResponse.getComments(), commentsResponse.getPagination().getCount());
                  fragment.applyPagination(commentsResponse.getPagination());
                } catch (ConversionException e) {
                  onError(e);
                }
              }
            }));
  }

  @Subscribe
  public void onReloadCampaign(ReloadCampaignEvent event) {
    loadCampaign(campaignId);
  }

  final void updateCommentButton(boolean canComment) {
    // A logged-in user with permission sees the button, a logged-in user without permission does
    // not, and a logged-out user sees it too. The composer's avatar and text are bound in every
    // case.
    if (Archer.getInstance().isLoggedIn() && canComment) {
      // allow clicking
      addCommentButton.setVisibility(View.VISIBLE);
    } else if (Archer.getInstance().isLoggedIn()) {
      // cannot comment
      addCommentButton.setVisibility(View.GONE);
    } else {
      addCommentButton.setVisibility(View.VISIBLE);
    }

    ViewUtils.bindCommentComposer(getActivity().getResources(), avatar, commentText, picasso);
  }

  @Subscribe
  public void onCommentPosted(CommentPostedEvent event) {
    // Appends the posted comment locally and flags on the app singleton that a refresh is
    // required.
    adapter.addComment(event.getComment());

    Archer.getInstance().setRefreshRequired(true);
  }

  @Override
  public Campaign getCampaign() {
    return campaign;
  }

  @Subscribe
  public void onRequestLoginToComment(RequestLoginToCommentEvent event) {
    // 101 is the request code that onActivityResult checks before redrawing the list after a
    // successful login.
    AuthenticationLauncher.startAuthenticationForResult(this, 101);
  }
}
