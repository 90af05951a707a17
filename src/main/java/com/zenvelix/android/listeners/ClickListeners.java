/*
 * Builds the click handlers used on campaign screens. Each factory captures the campaign, activity
 * or bus it needs and returns a View.OnClickListener. On tap the listener opens a web contribution
 * page, swaps a fragment into the navigation activity, starts a category or location activity,
 * saves or unsaves the campaign, or posts an Otto bus event, and then records an analytics event.
 * Several handlers cast the supplied Context to FragmentNavigationActivity or AppCompatActivity,
 * so callers must pass such an activity.
 */
package com.zenvelix.android.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.CategoryActivity;
import com.zenvelix.android.activities.FragmentNavigationActivity;
import com.zenvelix.android.activities.LocationActivity;
import com.zenvelix.android.activities.WebViewActivity;
import com.zenvelix.android.adapters.rows.PerkRow;
import com.zenvelix.android.adapters.rows.PerkRow$ViewHolder;
import com.zenvelix.android.fragments.CampaignUpdatesFragment;
import com.zenvelix.android.fragments.CommentsFragment;
import com.zenvelix.android.fragments.ContributionsFragment;
import com.zenvelix.android.fragments.EditDialogFragment;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.models.Environment;
import com.zenvelix.android.models.Me;
import com.zenvelix.android.models.Perk;
import com.zenvelix.android.models.bus.RequestLoginToCommentEvent;
import com.zenvelix.android.models.bus.RequestLoginToSaveCampaignEvent;
import com.zenvelix.android.models.bus.ScrollEvent;
import com.zenvelix.android.models.bus.ShowCampaignUpdateEvent;

import java.util.Locale;

/**
 * Holds only static factories and helpers; no state is shared between listeners beyond the final
 * values each one captures.
 */
public final class ClickListeners {
    /**
     * Toggles the perk's description by its current visibility; a description that is INVISIBLE
     * matches neither check, so nothing animates, but the event is still tracked.
     */
    public static View.OnClickListener createPerkToggleListener(final PerkRow$ViewHolder holder,
                                                                final Campaign campaign,
                                                                final float scalingFactor) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView perkDescription = holder.getPerkDescription();
                if (perkDescription.getVisibility() == View.VISIBLE) {
                    ViewUtils.collapsePerk(holder, 300);
                }
                if (perkDescription.getVisibility() == View.GONE) {
                    ViewUtils.expandPerk(holder, 300, scalingFactor);
                }

                // Tracked as "Expand Perk" on every tap, whether the row collapsed, expanded or
                // did neither.
                AnalyticsTracker.trackCampaignEvent("Campaign", "Expand Perk", campaign);
            }
        };
    }

    /**
     * The clicked view's tag must hold the Perk for that row; any other tag fails the cast before
     * anything opens.
     */
    public static View.OnClickListener createPerkContributeListener(final Campaign campaign, final FragmentNavigationActivity activity, final String trackedTappedLabelText) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Perk perk = (Perk)v.getTag();
                // For campaign 42, perk 7 with amount 25 and an English default locale this gives
                // root + "/projects/42/contributions/new?perk_amt=25&dvc=1&perk_id=7&locale=en";
                // values are appended without URL encoding and only the language part of the
                // locale is sent.
                String urlString = Environment.getInstance().getRootURL()
                        + "/projects/" + campaign.getId()
                        + "/contributions/new?perk_amt=" + perk.getAmount()
                        + "&dvc=1"
                        + "&perk_id=" + perk.getId()
                        + "&locale=" + Locale.getDefault().getLanguage();
                WebViewActivity.start(activity, urlString, R.string.contribute, false);

                // The analytics action is whatever label the caller chose, so perk rows and other
                // entry points can be told apart.
                AnalyticsTracker.trackCampaignEvent("Campaign", trackedTappedLabelText, campaign);
            }
        };
    }

    public static View.OnClickListener createUpdateListener(final Campaign campaign, final Context context, final Bus bus) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Only the first entry of the latest updates is shown; with an empty list the tap
                // does nothing and nothing is tracked.
                if (campaign.getLatestUpdates().size() > 0) {
                    showUpdate(campaign.getLatestUpdates().get(0), bus);
                }
            }
        };
    }

    /**
     * Tracks first and then posts a ShowCampaignUpdateEvent; displaying the update is left to
     * whatever subscriber is registered on the given bus.
     */
    public static void showUpdate(CampaignUpdate update, Bus bus) {
        AnalyticsTracker.trackEventWithLabel("Campaign", "View an Update", "Campaign");
        bus.post(new ShowCampaignUpdateEvent(update));
    }

    /**
     * The context must be a FragmentNavigationActivity; the updates fragment is shown with the
     * campaign id only.
     */
    public static View.OnClickListener createViewAllUpdatesListener(final Campaign campaign, final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentNavigationActivity) context).showCampaignFragment(new CampaignUpdatesFragment(), true, campaign.getId());
                AnalyticsTracker.trackCampaignEvent("Campaign", "View All Updates", campaign);
            }
        };
    }

    /**
     * Unlike the updates and comments listeners, this one hands the whole Campaign object to the
     * activity rather than its id.
     */
    public static View.OnClickListener createViewAllContributionsListener(final Campaign campaign, final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentNavigationActivity) context).showFragmentWithCampaign(new ContributionsFragment(), true, campaign);
                AnalyticsTracker.trackCampaignEvent("Campaign", "View All Contributions", campaign);
            }
        };
    }

    /**
     * The result of the campaign's can(1) permission check is passed along with the id, so the
     * comments screen receives it at the moment of the tap.
     */
    public static View.OnClickListener createViewAllCommentsListener(final Campaign campaign, final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentNavigationActivity) context).showCampaignFragmentWithComments(new CommentsFragment(), true, campaign.getId(), campaign.getPermissions().can(1));
                AnalyticsTracker.trackCampaignEvent("Campaign", "View All Comments", campaign);
            }
        };
    }

    public static View.OnClickListener createContributeBarListener(final FragmentNavigationActivity activity, final Campaign campaign) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same contribution URL as the perk listener but without perk_amt or perk_id, e.g.
                // root + "/projects/42/contributions/new?dvc=1&locale=en".
                String urlString = Environment.getInstance().getRootURL()
                        + "/projects/" + campaign.getId()
                        + "/contributions/new?dvc=1"
                        + "&locale=" + Locale.getDefault().getLanguage();
                WebViewActivity.start(activity, urlString, R.string.contribute, false);

                // Analytics is attributed to whichever fragment occupies R.id.fragment_frame at
                // click time, which may be null if the frame is empty.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                AnalyticsTracker.trackCampaignAction(fragment, campaign, "Contribute bar No Perks");
            }
        };
    }

    public static View.OnClickListener createCategoryListener(final String key, final String name, final AppCompatActivity activity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this activity was itself started for the same category key, the tap scrolls
                // its list to the top instead of stacking another CategoryActivity.
                String currentCategoryKey = activity.getIntent().getStringExtra("categoryKey");
                if (currentCategoryKey != null && currentCategoryKey.equals(key)) {
                    // Posted on the application-wide bus, not a caller-supplied one.
                    Archer.getInstance().getBus().post(new ScrollEvent(0));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryKey", key);
                    bundle.putString("categoryName", name);
                    Intent intent = new Intent(activity, CategoryActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                    // overridePendingTransition must follow startActivity to apply the slide
                    // animation to that launch.
                    activity.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                    // The label comes from the followed status of the tapped key, not from the
                    // category name.
                    AnalyticsTracker.trackFragmentEventWithLabel(fragment, "Tap Category", AnalyticsTracker.getFollowingStatusText(key));
                }
            }
        };
    }

    public static View.OnClickListener createLocationListener(final AppCompatActivity activity, final Campaign campaign) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing "city" extra is treated as an empty string; if the campaign's city is
                // null, equals returns false and a LocationActivity is still started.
                String currentLocation = activity.getIntent().getStringExtra("city") == null ? "" : activity.getIntent().getStringExtra("city");
                String city = campaign.getCity();
                if (!currentLocation.equals(city)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("city", city);
                    bundle.putString("country", buildCountryParam(campaign));

                    Intent i = new Intent(activity, LocationActivity.class);
                    i.putExtras(bundle);
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.slide_right, R.anim.slide_left);

                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                    // For a campaign in Toronto, Canada the label reads "Canada, Toronto": country
                    // first, then city.
                    AnalyticsTracker.trackFragmentEventWithLabel(fragment, "Tap Location", campaign.getCountry() + ", " + campaign.getCity());
                } else {
                    Archer.getInstance().getBus().post(new ScrollEvent(0));
                }
            }
        };
    }

    /**
     * Country code "CA" yields "CTRY_CA"; a null code yields an empty string rather than
     * "CTRY_null".
     */
    static String buildCountryParam(final Campaign campaign) {
        return campaign.getCountryCodeAlpha2() == null ? "" : "CTRY_" + campaign.getCountryCodeAlpha2();
    }

    public static View.OnClickListener createSaveCampaignListener(final AppCompatActivity activity, final Campaign campaign) {
        return new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Being logged in is judged here by a non-empty access token, whereas the comment
                // listener asks isLoggedIn.
                if (!TextUtils.isEmpty(Me.getAccessToken())) {
                    // Declared first and final so the bounce step can chain to it; the button
                    // grows to 1.5, shrinks to 0.8 and settles at 1, each stage 100 ms.
                    final Runnable reset = new Runnable() {
                        @Override
                        public void run() {
                            view.animate().scaleX(1).scaleY(1).setDuration(100);
                        }
                    };

                    Runnable bounce = new Runnable() {
                        @Override
                        public void run() {
                            view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).withEndAction(reset);
                        }
                    };

                    view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(100).withEndAction(bounce);

                    // Saved campaigns are kept as id strings, so the numeric id is converted
                    // before the lookup; the tap toggles between the unsave and save service
                    // calls.
                    if (Archer.getInstance().getSavedCampaigns().contains(String.valueOf(campaign.getId()))) {
                        Archer.getInstance().getIggService().unsaveCampaign(campaign);
                    } else {
                        Archer.getInstance().getIggService().saveCampaign(campaign);
                    }
                } else {
                    // Without a token nothing is saved; the attempt is tracked and a login request
                    // carrying the campaign is posted on the bus.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                    AnalyticsTracker.trackFragmentEvent(fragment, "Attempt on Save Fab");

                    Archer.getInstance().getBus().post(new RequestLoginToSaveCampaignEvent(campaign));
                }
            }
        };
    }

    public static View.OnClickListener createCommentListener(final Context context, final boolean canComment) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean authenticated = Archer.getInstance().isLoggedIn();
                if (authenticated) {
                    // A logged-in user may still be refused when canComment is false, and sees a
                    // long toast instead of the editor.
                    if (canComment) {
                        // False selects the dialog branch of showEditDialog rather than replacing
                        // the main fragment.
                        showEditDialog(context, false);
                    } else {
                        // The toast is built with the application context, while the message text
                        // is read from the given context.
                        Toast.makeText(Archer.getInstance().getApplicationContext(), context.getString(R.string.contribute_to_comment), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Archer.getInstance().getBus().post(new RequestLoginToCommentEvent());
                }

                // Runs in all three branches, so refused and logged-out attempts are tracked too;
                // the context must be an AppCompatActivity.
                Fragment fragment = ((AppCompatActivity) context).getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
                // Example label: "CanComment=false Authenticated=true".
                AnalyticsTracker.trackFragmentEventWithLabel(fragment, "Add a Comment", "CanComment=" + canComment + " Authenticated=" + authenticated);
            }
        };
    }

    /**
     * With gaEvent true the editor is placed in R.id.fragment_frame under tag "edit_dialog";
     * otherwise it is shown as a dialog under the same tag, in one transaction that first removes
     * any fragment already holding that tag.
     */
    public static void showEditDialog(final Context context, boolean gaEvent) {
        EditDialogFragment fragment = EditDialogFragment.newInstance(true);
        AppCompatActivity activity = (AppCompatActivity) context;

        // One transaction is started up front and used by both branches.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();

        if (gaEvent) {
            ft.replace(R.id.fragment_frame, fragment, "edit_dialog");
            // Adding to the back stack lets Back restore the fragment that was replaced.
            ft.addToBackStack(null);
            ft.commit();
        } else {
            Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("edit_dialog");
            if (prev != null) {
                ft.remove(prev);
            }

            // DialogFragment.show(FragmentTransaction, String) adds the fragment and commits the
            // transaction itself, so no explicit commit is needed on this path.
            fragment.show(ft, "edit_dialog");
        }
    }
}
