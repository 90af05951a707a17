/*
 * Shows a paginated list of contributions to one campaign. The campaign travels serialized in the
 * arguments and in saved state, and onCreate parses it back before onCreateView binds the views,
 * builds or reuses the adapter, and either restores saved contributions or starts loading.
 * showProgressIfEmpty requests the current page for the campaign's id and feeds the response into
 * the adapter and the base class's paging. buildListItems turns the rows back into JSON so the
 * base class can save them.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.ContributionsAdapter;
import com.zenvelix.android.adapters.rows.ContributionRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.helpers.ContributionHelper;
import com.zenvelix.android.interfaces.CampaignHolder;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.IGGContributionsResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.ShowHamburgerEvent;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ContributionsFragment extends PaginatedListFragment implements CampaignHolder {
  public final static String TAG = ContributionsFragment.class.getSimpleName();

  @Bind(R.id.fake_ab_shadow) View fakeActionBarShadow;
  @Bind(R.id.contributions_list_container) View contributionsListContainer;
  @Inject IGGService service;
  @Inject GsonConverter gsonConverter;
  @Inject Gson gson;

  /**
   * When false, the list container's top margin is zeroed; when true, the shadow is moved down by
   * the action bar height. Defaults to true when the argument is missing and is saved with the
   * instance state.
   */
  private boolean overlay;
  /**
   * Parsed in onCreate. The adapter is built from it, and every page request uses its id.
   */
  Campaign campaign;
  ContributionsAdapter adapter;

  public static ContributionsFragment newInstance(boolean overlay, Campaign campaign, Gson gson) {
    Bundle args = new Bundle();
    args.putString("campaign", CampaignHelper.serializeCampaign(gson, campaign));
    args.putString("campaignId", campaign.getId());
    args.putBoolean("overlay", overlay);

    ContributionsFragment fragment = new ContributionsFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Archer.getInstance().getComponent().inject(this);

    // On first creation the campaign comes from the "campaign" argument if present; after a
    // recreation it is parsed from the string that onSaveInstanceState wrote.
    if (savedInstanceState == null) {
      Bundle args = getArguments();
      if (args.containsKey("campaign")) {
        campaign = CampaignHelper.parseCampaign(gson, args.getString("campaign"));
      }
      overlay = args.getBoolean("overlay", true);
    } else {
      campaign = CampaignHelper.parseCampaign(gson, savedInstanceState.getString("campaign"));
      overlay = savedInstanceState.getBoolean("overlay");
    }
  }

  @Override
  public int getTitleResId() {
    return R.string.contributions;
  }

  @Override
  public String getTrackingName() {
    return "Campaign";
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                     Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View fragment = inflater.inflate(R.layout.fragment_contributions, container, false);
    ButterKnife.bind(this, fragment);

    if (!overlay) {
      // Without the overlay the list starts at the top
      android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) contributionsListContainer
              .getLayoutParams();
      params.topMargin = 0;
      contributionsListContainer.setLayoutParams(params);
    }

    setupViews(fragment);
    // setupViews has already created the adapter. A non-empty adapter means the fragment kept its
    // rows across a view recreation, so nothing is reloaded.
    if (adapter.getCount() == 0) {
      if (savedInstanceState != null && hasListItems()) {
        // We can set up the fragment with the previously saved state
        adapter.addContributions((ArrayList) ContributionHelper.parseContributions(getListItems(), gson), getTotalCount());
      } else {
        // Load a new list
        showProgressIfEmpty();
      }
    }

    return fragment;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    // The whole campaign is saved, not just its id, because onCreate rebuilds it from this string
    // and setupViews builds the adapter from it.
    outState.putString("campaign", CampaignHelper.serializeCampaign(gson, campaign));
    outState.putBoolean("overlay", overlay);
  }

  @Override
  public void onResume () {
    super.onResume();
    bus.post(new ShowHamburgerEvent(false));
  }

  @Override public void onRefresh() {
    super.onRefresh();
    // Clears the rows after the base refresh, so reloaded pages are not appended to the old ones.
    adapter.clearRows();
  }

  /**
   * Produces the JSON strings the base class saves; ContributionHelper.parseContributions reads
   * them back in onCreateView. A null adapter gives an empty list.
   */
  @Override
  protected ArrayList<String> buildListItems() {
    ArrayList<String> list = new ArrayList<String>();
    if (adapter != null) {
      for (Row row : adapter.getRows()) {
        list.add(((ContributionRow) row).getContribution().toJsonString(gson));
      }
    }

    return list;
  }

  @Override
  protected void showProgressIfEmpty() {
    super.showProgressIfEmpty();

    final ContributionsFragment fragment = this;

    // Requests the page that getPage reports for the campaign's id, running on io and delivering
    // on the main thread so the handlers can update the adapter.
    addSubscription(service.getApi().getContributions(campaign.getId(), getPage(), Me.getAccessToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<Response>() {
              @Override
              public void onNext(Response response) {
                handleResponse(response);
              }

              @Override
              public void onCompleted() {
                // Called on success and, through onError, on failure, so onLoadComplete runs
                // either way.
                fragment.onLoadComplete();
              }

              @Override
              public void onError(Throwable e) {
                Timber.e(e, "Failed to load contributions for id: %s, page: %d", fragment.campaign.getId(), fragment.getPage());
                onCompleted();
              }

              public void handleResponse(Response response) {
                try {
                  // A body that cannot be converted is routed to onError, which logs the campaign
                  // id and page and then completes.
                  IGGContributionsResponse contributionsResponse = (IGGContributionsResponse) fragment.gsonConverter.fromBody(response.getBody(), IGGContributionsResponse.class);
                  // The pagination count is passed to the adapter as the total before
                  // applyPagination updates the base class's paging state.
                  fragment.adapter.addContributions(contributionsResponse.getContributions(), contributionsResponse.getPagination().getCount());
                  fragment.applyPagination(contributionsResponse.getPagination());
                } catch (ConversionException e) {
                  onError(e);
                }
              }
            }));

  }

  @Override
  public String getScreenName() {
    return "Contributions";
  }

  private void setupViews(View parentView) {
    bindViews(parentView, R.id.contributions_list_view, R.id.contributions_list_container,
            R.id.contributions_loading);

    if (adapter == null) {
      // The adapter is made once with the campaign and kept across view recreation.
      adapter = new ContributionsAdapter(campaign);
    }
    setupAdapter(adapter);

    // when overlaid, move the fake shadow below the action bar
    if (overlay) {
      fakeActionBarShadow.setTranslationY(getBaseActivity().getActionBarHeight());
    }
  }

  @Override
  public Campaign getCampaign() {
    return campaign;
  }
}
