/*
 * Shows a campaign's updates in a paged, swipe-to-refresh list. It relies on PaginatedListFragment
 * for paging state and list views. The campaign id comes from the fragment arguments, or from
 * saved state after a restore. Each page is fetched on an IO thread and parsed with the
 * GsonConverter on the main thread. The parsed items are appended both to the updates list and to
 * the adapter. For saving, the updates are turned into JSON strings. When the view is rebuilt, the
 * superclass's restored strings are parsed back with Gson, so the server is not asked again.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.CampaignUpdatesAdapter;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.models.IGGCampaignUpdatesResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.bus.CampaignUpdateClickedEvent;

import java.util.ArrayList;
import java.util.Collection;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CampaignUpdatesFragment extends PaginatedListFragment {

  /**
   * These package-private fields are written by CampaignUpdatesFragmentMembersInjector during the
   * inject call in onCreate; they are null before it.
   */
  Gson gson;
  IGGService iggService;
  GsonConverter gsonConverter;

  private String campaignId;
  CampaignUpdatesAdapter adapter;

  /**
   * Holds every update loaded so far, and is the source that buildListItems serializes for saved
   * state.
   */
  ArrayList<CampaignUpdate> updates = new ArrayList<CampaignUpdate>();

  @Override public int getTitleResId() {
    return R.string.title_activity_campaign_updates;
  }

  @Override public String getScreenName() {
    return "Campaign";
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must happen before onCreateView, which uses gson, and before any fetch, which uses
    // iggService and gsonConverter.
    Archer.getInstance().getComponent().inject(this);

    if (savedInstanceState != null) {
      campaignId = savedInstanceState.getString("campaignId");
    } else {
      // On a first creation the arguments Bundle must exist and carry "campaignId", or this throws
      // or leaves the id null for the request.
      Bundle args = getArguments();
      campaignId = args.getString("campaignId");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_campaign_updates, container, false);

    setupViews(v);

    // A non-empty adapter means this fragment instance kept its data, so neither a restore nor a
    // fetch is needed.
    if (adapter.getCount() == 0) {
      // adapter may be empty due to orientation change, try to restore from saved instance state first
      if (savedInstanceState != null && hasListItems()) {
        // The strings come from the superclass, which restored them in onCreate under the
        // "listView" key; each one is a JSON CampaignUpdate.
        Collection<CampaignUpdate> updates = parseUpdates(getListItems(), gson);
        this.updates.addAll(updates);
        adapter.addUpdates(updates);
        adapter.notifyDataSetChanged();

      } else {
        // This override also starts the network request for the current page, not just the
        // spinner.
        showProgressIfEmpty();
      }
    }

    return v;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    outState.putString("campaignId", campaignId);
  }

  // Swipe-to-refresh callback
  @Override public void onRefresh() {
    // The superclass may start a new fetch here, but its results are delivered on the main thread,
    // so they cannot arrive before the clears below finish.
    super.onRefresh();

    adapter.clear();

    updates.clear();
  }

  @Override protected ArrayList<String> buildListItems() {
    ArrayList<String> items = new ArrayList<String>();

    // Each update becomes one JSON string, so the whole list fits in a Bundle's string ArrayList.
    for (CampaignUpdate update : updates) {
      items.add(update.toJsonString(gson));
    }

    return items;
  }

  private void setupViews(View v) {
    bindViews(v, R.id.campaign_update_list_view, R.id.campaign_update_container, R.id.updates_loading);
    // An adapter that survived a view rebuild is reused, keeping its items; only the list view
    // binding is redone.
    if (adapter == null) {
      adapter = new CampaignUpdatesAdapter(getActivity(), updates, campaignId);
    }

    setupAdapter(adapter);
  }

  @Subscribe public void onCampaignUpdateClicked(CampaignUpdateClickedEvent event) {
    CampaignUpdate campaignUpdate = event.getCampaignUpdate();

    ClickListeners.showUpdate(campaignUpdate, bus);
  }

  @Override protected void showProgressIfEmpty() {
    super.showProgressIfEmpty();

    // Requests page getPage() of this campaign's updates. The request runs on the IO scheduler and
    // its callbacks are delivered on the main thread, where views and the adapter may be touched.
    // Registering the subscription through addSubscription hands it to the base fragment.
    addSubscription(iggService.getApi()
        .getCampaignUpdates(campaignId, getPage())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Response>() {
          @Override public void onCompleted() {
            onLoadComplete();
          }

          // Errors are only logged, then handled like completion, so the spinner hides and loading
          // resets; no retry is made.
          @Override public void onError(Throwable e) {
            Timber.e(e, "Failed to get campaign updates");
            onCompleted();
          }

          @Override public void onNext(Response response) {
            try {
              // A body that cannot be converted is sent to onError, so a malformed page ends the
              // load the same way a network failure does.
              IGGCampaignUpdatesResponse campaignUpdatesResponse = (IGGCampaignUpdatesResponse) gsonConverter.fromBody(response.getBody(), IGGCampaignUpdatesResponse.class);
              updates.addAll(campaignUpdatesResponse.getCampaignUpdates());
              adapter.addUpdates(campaignUpdatesResponse.getCampaignUpdates());
              adapter.notifyDataSetChanged();
              // Updates the total page count, which decides whether scrolling near the end may
              // load another page.
              applyPagination(campaignUpdatesResponse.getPagination());
            } catch (ConversionException e) {
              onError(e);
            }
          }
        }));
  }

  /**
   * Rebuilds CampaignUpdate objects from their saved JSON strings, keeping their order.
   */
  private static Collection<CampaignUpdate> parseUpdates(Collection<String> listItems, Gson gson) {
    Collection<CampaignUpdate> updates = new ArrayList<CampaignUpdate>();
    for (String listItem : listItems) {
      updates.add(parseUpdate(gson, listItem));
    }

    return updates;
  }

  private static CampaignUpdate parseUpdate(Gson gson, String itemJson) {
    return gson.fromJson(itemJson, CampaignUpdate.class);
  }

  @Override public String getTabName() {
    return "Updates";
  }
}
