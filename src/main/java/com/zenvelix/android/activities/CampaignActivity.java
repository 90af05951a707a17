/*
 * Shows one campaign, or one of its sub-screens, in a single fragment frame. onCreate resolves the
 * campaign id from a deep-link path or an intent extra, picks the starting fragment from the
 * launchWith extra and hands it the intent's extras as arguments; an unusable id sends the user to
 * the parent screen with an error toast. Bus events push an update screen onto the back stack,
 * open the comment dialog, or return to the campaign screen. Up navigation pops the fragment stack
 * first, then falls back to the campaign fragment, and only then leaves through the parent
 * activity. Back presses are swallowed while the visible fragment reports itself expired.
 */
package com.zenvelix.android.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.fragments.BaseFragment;
import com.zenvelix.android.fragments.CampaignFragment;
import com.zenvelix.android.fragments.CampaignUpdateWebViewFragment;
import com.zenvelix.android.fragments.CampaignUpdatesFragment;
import com.zenvelix.android.fragments.CommentsFragment;
import com.zenvelix.android.fragments.ContributionsFragment;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.interfaces.Expirable;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.models.bus.ShowAddCommentDialogEvent;
import com.zenvelix.android.models.bus.ShowCampaignEvent;
import com.zenvelix.android.models.bus.ShowCampaignUpdateEvent;

import timber.log.Timber;

public class CampaignActivity extends FragmentNavigationActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;
    Bus bus;

    /**
     * These three strings are written in onSaveInstanceState and read back in onCreate when the
     * activity is recreated.
     */
    private String campaignId;
    private String launchWith;
    private String source;
    private CampaignUpdate campaignUpdate;

    public static void launch(Context context, String campaignId) {
        Intent intent = new Intent(context, CampaignActivity.class);
        intent.putExtra("campaignId", campaignId);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Archer.getInstance().getComponent().inject(this);
        setContentView(R.layout.activity_campaign);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Only a first start reads the intent and adds a fragment; after recreation the fragment
        // manager restores the visible fragment and just the saved strings are reloaded.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            campaignId = getCampaignIdFromIntent(intent);

            // Writing the resolved id back into the intent matters for deep links, because the
            // intent's extras later become the fragment's arguments and would otherwise lack
            // campaignId.
            if (!TextUtils.isEmpty(campaignId)) {
                intent.putExtra("campaignId", campaignId);
            }

            campaignUpdate = intent.getParcelableExtra("campaignUpdate");
            source = intent.getStringExtra("source");
            launchWith = intent.getStringExtra("launchWith");

            if (campaignId == null || campaignId.equals("-1")) {
                boolean hasUpdate = TextUtils.equals(launchWith, "campaignUpdate");

                // Equivalent to !hasUpdate || campaignUpdate == null: a missing or -1 id is
                // tolerated only when launching straight into a supplied update, e.g. launchWith
                // "campaignUpdate" with an update parcel but no id.
                if (!hasUpdate || hasUpdate && campaignUpdate == null) {
                    navigateUpWithError();
                    return;
                }
            }

            Fragment fragment = createLaunchFragment(launchWith);

            if (fragment == null) {
                fragment = CampaignFragment.newInstance(campaignId);
            }

            // setArguments replaces any arguments the factory set, so the fragment sees exactly
            // the intent extras, including the campaignId written above.
            fragment.setArguments(intent.getExtras());
            showFragment(fragment, false);
        } else {
            campaignId = savedInstanceState.getString("campaignId");
            launchWith = savedInstanceState.getString("launchWith");
            source = savedInstanceState.getString("source");
        }
    }

    /**
     * Maps the launchWith value to a starting fragment; null or any unlisted value returns null
     * and the caller falls back to the campaign fragment. The update case reads the campaignUpdate
     * field, so that field must already be set from the intent.
     */
    private Fragment createLaunchFragment(String launchFragment) {
        BaseFragment launch = null;

        if (launchFragment != null) {
            switch (launchFragment) {
                case "contributions":
                    launch = new ContributionsFragment();
                    break;
                case "comments":
                    launch = new CommentsFragment();
                    break;
                case "updates":
                    launch = new CampaignUpdatesFragment();
                    break;
                case "campaignUpdate":
                    launch = CampaignUpdateWebViewFragment.newInstance(campaignUpdate, true);
                    break;
            }
        }

        return launch;
    }

    /**
     * A data URI wins over the campaignId extra, and only its path is parsed.
     */
    private String getCampaignIdFromIntent(Intent intent) {
        String campaignId;
        Uri data = intent.getData();

        if (data != null) {
            campaignId = parseCampaignId(data.getPath());
        } else {
            campaignId = intent.getStringExtra("campaignId");
        }

        return campaignId;
    }

    /**
     * Takes the segment after the last "/projects/" and cuts it at the next slash, e.g.
     * "/projects/123/updates" splits to ["", "123/updates"] and yields "123". A path without
     * "/projects/" keeps "-1". The path "/projects/" alone splits to an empty array because
     * trailing empty strings are dropped, and the length check covers that case.
     */
    private String parseCampaignId(String url) {
        String campaignId = "-1";
        Timber.d("Path: %s", url);

        if (url.contains("/projects/")) {
            String[] urlSplit = url.split("/projects/");

            if (urlSplit.length != 0) {
                campaignId = urlSplit[urlSplit.length - 1];

                if (campaignId.contains("/")) {
                    campaignId = campaignId.split("/")[0];
                }
            }
        }

        return campaignId;
    }

    /**
     * Shows the error toast, starts the parent activity with its synthesized back stack, then
     * finishes this screen.
     */
    public void navigateUpWithError() {
        Toast.makeText(this, getString(R.string.campaign_error), Toast.LENGTH_LONG).show();
        Intent upIntent = getParentActivityIntent();
        TaskStackBuilder.create(this).addNextIntentWithParentStack(upIntent).startActivities();
        finish();
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("launchWith", launchWith);
        outState.putString("campaignId", campaignId);
        outState.putString("source", source);
    }

    @Override public void onBackPressed() {
        if(!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Returns true only when the fragment in the frame is Expirable and reports itself expired;
     * back and up then do nothing.
     */
    public boolean handleBackPressed() {
        boolean handled = false;
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);

        if (f != null && f instanceof Expirable
                && ((Expirable) f).isExpired()) {
            handled = true;
        }

        return handled;
    }

    /**
     * No menu is inflated here; the method only turns on the up arrow with a white back icon and
     * returns true so the menu is shown.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_white);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;

        switch (item.getItemId()) {
            case R.id.preferences:
                startActivity(new Intent(this, PreferencesActivity.class));
                handled = true;
                break;
            case android.R.id.home:
                handled = handleHomeNavigation();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    // in this activity we need to check to see if we need to navigate away
    // or "home", we need to handle it correctly
    private boolean handleHomeNavigation() {
        if(!handleBackPressed()) {
            FragmentManager fm = getSupportFragmentManager();

            // if there are no fragments on the backstack
            if(fm.getBackStackEntryCount() == 0) {
                Intent upIntent = getParentActivityIntent();

                // if the Fragment that's visible is NOT the campaign fragment
                Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                if (!(f instanceof CampaignFragment)) {
                    // just reload the CampaignFragment
                    showFragment(CampaignFragment.newInstance(campaignId), false);
                } else if (!NavUtils.shouldUpRecreateTask(this, upIntent) && !isTaskRoot()) {
                    NavUtils.navigateUpFromSameTask(this);
                } else if (!NavUtils.shouldUpRecreateTask(this, upIntent) && !isTaskRoot()) {
                    onBackPressed();
                } else {
                    // Opened from another task or as the task root: rebuild the parent stack and
                    // start it.
                    TaskStackBuilder.create(this)
                            .addNextIntentWithParentStack(upIntent)
                            .startActivities();
                }
            } else {
                // if we have a fragment on the backstack, go back to that destination
                // which might be a comment, update, contributions, etc
                getSupportFragmentManager().popBackStack();
            }
        }
        // Always reports the press as handled, including when an expired fragment swallowed it.
        return true;
    }

    /**
     * Added to the back stack so home or back returns to the fragment that was showing.
     */
    @Subscribe public void onShowCampaignUpdate(ShowCampaignUpdateEvent e) {
        showFragment(CampaignUpdateWebViewFragment.newInstance(e.getCampaignUpdate(), true), true);
        AnalyticsTracker.trackFragmentEvent(getSupportFragmentManager().findFragmentById(R.id.fragment_frame), "View an Update");
    }

    /**
     * Reuses home navigation: with back-stack entries it pops one, otherwise it reloads the
     * campaign fragment if another fragment is showing.
     */
    @Subscribe public void onShowCampaign(ShowCampaignEvent event) {
        handleHomeNavigation();
    }

    @Subscribe public void onShowAddCommentDialog(ShowAddCommentDialogEvent event) {
        ClickListeners.showEditDialog(this, false);
    }

    @Override public String getRequestUrl() {
        return null;
    }

    @Override
    protected void loadData() {

    }
}
