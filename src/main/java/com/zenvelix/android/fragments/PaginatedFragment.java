/*
 * Base for list screens that load a server-side paged list into a RecyclerView one page at a time.
 * onActivityCreated wires up the list, restores saved items or fetches the first page, and hooks
 * up swipe-to-refresh and the Paginate scroll callbacks. onRefresh and onLoadMore then call
 * fetchPage, which runs the subclass's createRequest off the main thread and parses the reply with
 * the injected converter. The shared loading flag stops these paths from starting a second request
 * while one is running. page, pages and totalCount are copied from each reply's pagination and
 * kept across recreation through the saved state bundle.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvelix.android.Archer;
import com.zenvelix.android.interfaces.ItemList;
import com.zenvelix.android.models.IGGResponse;
import com.zenvelix.android.models.bus.ShowProgressEvent;

import java.util.ArrayList;

import retrofit.client.Response;
import retrofit.converter.ConversionException;
import retrofit.converter.GsonConverter;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

abstract public class PaginatedFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, com.paginate.Paginate.Callbacks {

    protected int page;
    int totalCount;
    int pages;
    /**
     * True from the start of a fetch until its subscriber's onCompleted runs, which also happens
     * on error; every caller of fetchPage here checks and sets it first.
     */
    boolean loading;

    /**
     * Set by PaginatedFragmentMembersInjector; turns the raw Response body into the class named by
     * getResponseClass.
     */
    GsonConverter converter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);

        // On recreation the paging counters come back under the same keys that onSaveInstanceState
        // writes; otherwise paging starts at page 1 with nothing known.
        if(savedInstanceState != null) {
            totalCount = savedInstanceState.getInt("totalCount");
            page = savedInstanceState.getInt("page");
            pages = savedInstanceState.getInt("pages");
        } else {
            resetPaging();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));

        // initAdapter must run before getAdapter is used, and the adapter it creates must be both
        // an ItemList and a RecyclerView.Adapter for the cast below.
        initAdapter();

        getRecyclerView().setAdapter((RecyclerView.Adapter) getAdapter());
        getSwipeRefreshLayout().setOnRefreshListener(this);

        // Items are restored before the layout manager state, so the saved scroll position refers
        // to rows that exist.
        if (savedInstanceState != null) {
            getAdapter().setItems(savedInstanceState
                    .<Parcelable>getParcelableArrayList("recyclerViewAdapter"));

            getRecyclerView().getLayoutManager().onRestoreInstanceState(savedInstanceState
                    .getParcelable("recyclerViewLayout"));
        }

        // Load the first page.
        if (getAdapter().getItemCount() == 0 && !loading) {
            loading = true;
            fetchPage();
        }

        // Built once the first page is loading, so paging does not ask for page 2 first.
        com.paginate.Paginate listener = com.paginate.Paginate.with(getRecyclerView(), this)
                .addLoadingListItem(true).setLoadingTriggerThreshold(10).build();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);

        savedInstanceState.putInt("totalCount", totalCount);
        savedInstanceState.putInt("page", page);
        savedInstanceState.putInt("pages", pages);

        // The view and adapter may be gone when state is saved, so each is saved only when
        // present; getItems must return an ArrayList of Parcelables or the cast throws.
        if (getRecyclerView() != null) {
            savedInstanceState.putParcelable("recyclerViewLayout",
                    getRecyclerView().getLayoutManager().onSaveInstanceState());
        }

        if (getAdapter() != null) {
            savedInstanceState.putParcelableArrayList("recyclerViewAdapter",
                    (ArrayList<Parcelable>) getAdapter().getItems());
        }
    }

    @Override
    public void onRefresh() {
        // A refresh while a load is running is ignored; otherwise paging restarts at page 1 and
        // the list is cleared before the new first page is requested.
        if (!loading) {
            loading = true;
            resetPaging();

            getAdapter().clear();
            fetchPage();
        }
    }

    @Override
    public void onLoadMore() {
        if (!loading) {
            loading = true;

            // page is advanced before fetchPage, and the reply's pagination then replaces it with
            // the server's value; for example page 2 becomes 3 here, and a reply of page 3 of 5
            // keeps it at 3.
            page += 1;
            fetchPage();
        }
    }

    @Override
    public boolean isLoading() {
        // Paginate reads this together with hasLoadedAllItems to decide whether to call onLoadMore
        // as the list nears its end.
        return loading;
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Exact match only: after resetPaging page is 1 and pages is 0, so this stays false until
        // a reply sets pages; a reply of page 5 of 5 makes it true.
        return page == pages;
    }

    protected void fetchPage() {
        // The request runs on the io scheduler and its callbacks run on the main thread, so the
        // views and fields below are touched only from the UI thread.
        addSubscription(createRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        // Clears the loading flag, stops any refresh spinner and hides progress;
                        // the swipe layout is null-checked because the view may be gone by then.
                        loading = false;

                        if (getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing()) {
                            getSwipeRefreshLayout().setRefreshing(false);
                        }

                        bus.post(new ShowProgressEvent(false));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request or parse ends the load the same way as success, so
                        // loading is cleared and another fetch can start.
                        onCompleted();
                    }

                    @Override
                    public void onNext(Response response) {
                        parseResponse(response);
                    }

                    // getResponseClass must name IGGResponse or a subclass, or the cast throws
                    // ClassCastException, which is not caught here; a ConversionException goes to
                    // onError instead.
                    public void parseResponse(Response result) {
                        try {
                            IGGResponse response = (IGGResponse) converter
                                    .fromBody(result.getBody(), getResponseClass());

                            getAdapter().setItems(response.getList());
                            page = response.getPagination().getCurrent();
                            pages = response.getPagination().getPages();
                            totalCount = response.getPagination().getCount();
                        } catch (ConversionException e) {
                            onError(e);
                        }
                    }
                })
        );
    }

    private void resetPaging() {
        page = 1;
        totalCount = 0;
        pages = 0;
    }

    abstract public RecyclerView getRecyclerView();
    abstract public ItemList getAdapter();
    abstract public void initAdapter();
    /**
     * Called once per fetchPage: for the first page, for each refresh and for each further page.
     */
    abstract public Observable<Response> createRequest();
    abstract public Class getResponseClass();
    abstract public SwipeRefreshLayout getSwipeRefreshLayout();
}
