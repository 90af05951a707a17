/*
 * Gives every screen fragment the same lifecycle plumbing: dependencies are injected in onCreate,
 * the fragment listens on the bus only between onResume and onPause, and subscriptions gathered
 * through addSubscription are cancelled in onDestroyView. Title, screen name, tracking name and
 * label all come from overridable getters with defaults, so a subclass overrides getTitleResId or
 * getScreenName to change them.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.BaseActivity;
import com.zenvelix.android.activities.FragmentNavigationActivity;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.interfaces.Labeled;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's screens: injection, the bus while resumed, the screen view, the title and the
 * requests that end with the view.
 */
public abstract class BaseFragment extends Fragment implements Labeled {

    /**
     * Package-private so the injector can set it; it stays null until the injection in onCreate.
     */
    Bus bus;

    /**
     * A subclass sets this to false to skip the screen-view report in onResume.
     */
    protected boolean sendGoogleAnalytics = true;

    private CompositeSubscription subscriptions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so bus is set before onResume registers with
        // it.
        Archer.getInstance().getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null means the fragment has no view; subclasses override this to inflate their
        // layout.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume registers and each pause unregisters; Otto rejects registering the same
        // object twice, so these two calls must stay paired.
        bus.register(this);
        // The title is set only when a resource id is given and the host has a support action bar;
        // the default id of 0 leaves the bar's title as it is.
        if (getTitleRes() != 0 && getActivity() instanceof AppCompatActivity
                && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getTitleRes());
        }
        if (sendGoogleAnalytics) {
            AnalyticsTracker.sendScreenView(getScreenName());
        }
    }

    @Override
    public void onPause() {
        // Unregistering before super.onPause stops events from reaching the fragment once it
        // starts pausing.
        bus.unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            // Unsubscribing the composite cancels every request added since the view was created.
            // An unsubscribed CompositeSubscription also cancels anything added to it later, so
            // nulling it lets the next view start a fresh one.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        super.onDestroyView();
    }

    /** The request ends when the view does. */
    protected void addSubscription(Subscription subscription) {
        // Created lazily, so a fragment that never subscribes never allocates one.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    protected void subscribe(Subscription subscription) {
        addSubscription(subscription);
    }

    int getTitleResId() {
        return 0;
    }

    protected int getTitleRes() {
        return getTitleResId();
    }

    /**
     * Defaults to the class's simple name, which getTrackingName and getLabel also return unless
     * overridden.
     */
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    public String getTrackingName() {
        return getScreenName();
    }

    @Override
    public String getLabel() {
        return getScreenName();
    }

    public int getSectionIndex() {
        return -1;
    }

    public String getCategory() {
        return null;
    }

    public String getCategoryName() {
        return null;
    }

    public String getTabName() {
        return null;
    }

    public Toolbar getToolbar() {
        // Looks the toolbar up in the host activity's layout; getActivity is null while the
        // fragment is detached, so this must only be called while attached.
        return (Toolbar) getActivity().findViewById(R.id.toolbar);
    }

    public ActionBar createActionBar() {
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public FragmentNavigationActivity getHostActivity() {
        // The cast throws ClassCastException when the host is not a FragmentNavigationActivity.
        return (FragmentNavigationActivity) getActivity();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }
}
