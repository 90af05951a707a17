/*
 * Runs the sign-in flow inside one fragment frame: onCreate injects dependencies, sets the layout,
 * binds the toolbar and, on a first start only, shows the login wall fragment. Further screens
 * replace it through showFragment. The toolbar's home button and the back key either unwind that
 * stack or close the activity with a slide-down transition, as isAtRoot decides. Bus events mark a
 * successful login as an OK result carrying the campaign, hide the soft keyboard, and close the
 * screen once a MeLoadedEvent arrives.
 */
package com.zenvelix.android.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.fragments.LoginWallFragment;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.bus.DismissKeyboardEvent;
import com.zenvelix.android.models.bus.LoginSuccessEvent;
import com.zenvelix.android.models.bus.MeLoadedEvent;

/**
 * An Activity that contains our flow for user Authentication
 */
public class AuthenticationActivity extends BaseActivity {
    /**
     * Read from the launching intent on every creation, so a recreated screen keeps it; it is
     * handed back with the result when login succeeds.
     */
    private Campaign campaign;

    @Bind(R.id.fragment_frame) View contentFrame;
    @Bind(R.id.toolbar) Toolbar toolbar;
    Bus bus;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        toolbar.setNavigationContentDescription(R.string.close);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(toolbar);

        // On recreation the fragment manager restores the visible fragment, so replacing it again
        // here would throw away that restored screen.
        if (savedInstanceState == null) {
            showFragment(new LoginWallFragment(), false);
        }
        campaign = getIntent().getParcelableExtra("campaign");
    }

    /**
     * With addToBackStack true the replacement is recorded, so popBackStack or the back key brings
     * back the previous fragment; false swaps it with no way back.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_frame, fragment);

        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == android.R.id.home) {
            if (isAtRoot()) {
                finishWithAnimation();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override public void onBackPressed() {

        if (isAtRoot()) {
            finishWithAnimation();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hands the campaign back on the launching intent as an OK result without finishing; the
     * screen closes later, when onLoggedIn receives a MeLoadedEvent.
     */
    @Subscribe public void onLoginSuccess(LoginSuccessEvent event) {
        getIntent().putExtra("campaign", campaign);
        setResult(RESULT_OK, getIntent());
    }

    public void setNavigationDescription(int resId) {
        toolbar.setNavigationContentDescription(resId);
    }

    /**
     * Root is judged by the action bar having no title rather than by back-stack size, so any
     * screen that sets a title makes up and back pop instead of finish.
     */
    public boolean isAtRoot() {
        return getSupportActionBar().getTitle() == null;
    }

    /**
     * Overriding the transition right after finish makes this screen leave with slide_down while
     * the one beneath uses the stay animation.
     */
    public void finishWithAnimation() {
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Subscribe public void onDismissKeyboardEvent(DismissKeyboardEvent event) {
        // The decor view's window token hides the keyboard whichever view currently holds focus.
        InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Subscribe public void onLoggedIn(MeLoadedEvent event) {
        finishWithAnimation();
    }

    @Override public String getRequestUrl() {
        return null;
    }

    @Override protected void loadData() {

    }
}
