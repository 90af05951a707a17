/*
 * Shows the signed-in account's contributions as a paged list and handles the profile popup menu.
 * onCreateView inflates the layout, and setupViews reads the account from Archer, binds the list
 * views and creates the ContributionListAdapter once, keeping it across view recreation. When the
 * adapter is empty, rows are rebuilt from the saved list items if there are any; otherwise
 * showProgressIfEmpty requests the current page of contributions and passes it to the adapter and
 * to applyPagination. Bus events open other activities and the popup, whose choices post sign-out
 * or settings events.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.adapters.ContributionListAdapter;
import com.zenvelix.android.adapters.rows.ContributionWithoutPerkRow;
import com.zenvelix.android.adapters.rows.Row;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.ContributionHelper;
import com.zenvelix.android.models.IGGContributionsResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.bus.LaunchActivityEvent;
import com.zenvelix.android.models.bus.ShowLogoutPopupMenuEvent;
import com.zenvelix.android.models.bus.ShowSettingsFragmentEvent;
import com.zenvelix.android.models.bus.SignOutEvent;

import java.util.ArrayList;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileFragment extends PaginatedListFragment
        implements MenuItem.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * The signed-in account, read in setupViews; when it is null, no contributions request is
     * made.
     */
    private Me me;
    IGGService service;
    GsonConverter converter;
    Gson gson;

    /**
     * Created only when null, so rows survive view recreation for as long as the fragment instance
     * lives.
     */
    ContributionListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, rootView);

        setupViews(rootView);

        // An adapter that already holds rows, as when the view is rebuilt, skips both the restore
        // and the reload.
        if (adapter.getCount() == 0) {
            // Saved state with items rebuilds the rows from the stored strings, parsed with gson,
            // using the saved total count; every other case fetches from the server.
            if (savedInstanceState != null && hasListItems()) {
                adapter.addContributions(ContributionHelper
                        .parseContributions(getListItems(), gson), getTotalCount());
            } else {
                showProgressIfEmpty();
            }
        }

        return rootView;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // The parent's refresh runs first, then the existing rows are dropped so old contributions
        // are not kept alongside the refreshed ones.
        adapter.clearRows();
    }

    @Override
    protected ArrayList<String> buildListItems() {
        // Only ContributionWithoutPerkRow rows become JSON strings; other row kinds are skipped,
        // and a null adapter yields an empty list.
        ArrayList<String> contributions = new ArrayList<>();

        if (adapter != null) {
            for (Row row : adapter.getRows()) {
                if (row instanceof ContributionWithoutPerkRow) {
                    contributions.add(((ContributionWithoutPerkRow) row)
                            .getContribution().toJsonString(gson));
                }
            }
        }

        return contributions;
    }

    @Override
    int getTitleResId() {
        return R.string.profile;
    }

    @Override
    public String getTrackingName() {
        return "Profile";
    }

    private void setupViews(View view) {
        // The account is read again each time the view is set up, so a change to Archer's account
        // shows on the next view creation.
        me = Archer.getInstance().getMe();

        bindViews(view, R.id.profile_list_view, R.id.profile_container, R.id.profile_loading);

        if (adapter == null) {
            adapter = new ContributionListAdapter(getActivity());
        }

        setupAdapter(adapter);
    }

    @Subscribe
    public void launchActivity(LaunchActivityEvent event) {
        getActivity().startActivity(event.getIntent());
    }

    @Override
    protected void showProgressIfEmpty() {
        super.showProgressIfEmpty();

        if (me != null) {
            // Asks for the current page, from getPage, of this account's contributions using the
            // stored access token, off the main thread, with results delivered on the main thread.
            addSubscription(service.getApi()
                    .getAccountContributions(me.getId(), getPage(), Me.getAccessToken())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Response>() {
                        @Override
                        public void onCompleted() {
                            onLoadComplete();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are logged and then finish like a normal load, so
                            // onLoadComplete runs either way.
                            Timber
                                    .e(e, "Failed to load contributions");

                            onCompleted();
                        }

                        @Override
                        public void onNext(Response response) {
                            parseResponse(response);
                        }

                        public void parseResponse(Response result) {
                            try {
                                IGGContributionsResponse response =
                                        (IGGContributionsResponse) converter
                                        .fromBody(result.getBody(),
                                                IGGContributionsResponse.class);

                                // Contributions are added with the server's total count, and the
                                // pagination goes to applyPagination to update the paging state.
                                adapter.addContributions(response.getContributions(),
                                        response.getPagination().getCount());

                                applyPagination(response.getPagination());
                            } catch (ConversionException e) {
                                // A body that can't be converted is treated as a request error: it
                                // is logged, then onLoadComplete runs.
                                onError(e);
                            }
                        }
                    }));
        }
    }

    /**
     * Otto subscriber: anchors a popup with the popup_profile menu to the event's view, handles
     * its clicks in this class and records the tap.
     */
    @Subscribe
    public void showPopup(ShowLogoutPopupMenuEvent event) {
        View v = event.getView();
        PopupMenu popup = new PopupMenu(getActivity(), v);
        popup.getMenuInflater().inflate(R.menu.popup_profile, popup.getMenu());
        popup.setOnMenuItemClickListener(this);
        popup.show();

        AnalyticsTracker.trackEvent("Profile", "Tap Settings Preferences");
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the sign_out item is reported as handled; the settings item posts its event, but
        // the method still returns false, and other items do nothing.
        boolean handled = false;

        if (item.getItemId() == R.id.sign_out) {
            bus.post(new SignOutEvent());
            handled = true;

            // The toast uses the application context, so it does not depend on this fragment's
            // activity.
            Toast.makeText(Archer.getInstance().getApplicationContext(),
                    Archer.getInstance().getString(R.string.toast_sign_out),
                    Toast.LENGTH_LONG).show();

            AnalyticsTracker.trackEvent("Profile", "Tap Settings Log Out");
        } else if (item.getItemId() == R.id.settings) {
            bus.post(new ShowSettingsFragmentEvent());
        }

        return handled;
    }

    @Override
    public String getScreenName() {
        return "Profile";
    }
}
