/*
 * Binds campaign, perk, contribution, comment and team-member models onto their row view holders,
 * and supplies formatting, resource lookup, disk-cache sizing and small UI helpers. Most binders
 * pull strings, colors and plurals from Resources and push the result through setFormattedText,
 * setFormattedResourceText or setQuantityText, which run String.format and then render the text as
 * HTML. Every amount goes through one static NumberFormat, and app-wide state comes from
 * Archer.getInstance(): saved campaigns, login state, the current user and fonts. Perk rows store
 * the Perk as the button's tag before expandPerk or collapsePerk run, because both read it back
 * from that tag. readStringMap turns an XML resource into a map and resolves "@string/" values
 * through resolveStringReference and getStringByName.
 */
package com.zenvelix.android.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.os.Build;
import android.os.StatFs;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.FragmentNavigationActivity;
import com.zenvelix.android.adapters.rows.CampaignRow;
import com.zenvelix.android.adapters.rows.CampaignRow$ViewHolder;
import com.zenvelix.android.adapters.rows.CommentRow;
import com.zenvelix.android.adapters.rows.CommentRow$ViewHolder;
import com.zenvelix.android.adapters.rows.ContributionRow;
import com.zenvelix.android.adapters.rows.ContributionRow$ViewHolder;
import com.zenvelix.android.adapters.rows.PerkRow;
import com.zenvelix.android.adapters.rows.PerkRow$ViewHolder;
import com.zenvelix.android.adapters.rows.TeamMemberRow;
import com.zenvelix.android.adapters.rows.TeamMemberRow$ViewHolder;
import com.zenvelix.android.listeners.ClickListeners;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.Comment;
import com.zenvelix.android.models.Contribution;
import com.zenvelix.android.models.Perk;
import com.zenvelix.android.widgets.CircleTransformation;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public final class ViewUtils {


    private static final String TAG = ViewUtils.class.getSimpleName();

    /**
     * Built once with the default locale when the class loads, so grouping follows that locale for
     * the life of the process; for example 12345 formats as "12,345" in a US locale.
     */
    private static NumberFormat numberFormat = NumberFormat.getInstance();

    /**
     * The private constructor blocks instances; every member is static.
     */
    private ViewUtils() {
    }

    /**
     * getIdentifier returns 0 when no string resource has this name in the app package, so an
     * unknown name yields the empty string rather than throwing.
     */
    public static String getStringByName(String name) {
        Context context = Archer.getInstance();
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id > 0 ? context.getResources().getString(id) : "";
    }

    /**
     * @return the string resource named after "@string/" if {@code value} starts with it, else {@code value}
     */
    public static String resolveStringReference(String value) {
        // Only a leading "@string/" is removed, for example "@string/app_name" becomes the lookup
        // "app_name"; any other value is returned unchanged, and a null value throws
        // NullPointerException at startsWith.
        if (value.startsWith("@string/")) {
            String name = value.replaceFirst("^@string/", "");
            return getStringByName(name);
        } else {
            return value;
        }
    }

    /**
     * The date is formatted with the pattern held in the month_year_date_format resource and
     * substituted into the template's placeholder; a null date leaves the view's text and
     * visibility exactly as they were.
     */
    public static void setFormattedDate(TextView textView, String template, Date date) {
        if (date != null) {
            String value = String.format(template, new SimpleDateFormat(
                    Archer.getInstance().getString(R.string.month_year_date_format)).format(date));
            textView.setText(Html.fromHtml(value));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Because the result is parsed as HTML, markup such as bold tags in the template or the
     * arguments renders styled; the view is also forced VISIBLE.
     */
    public static void setFormattedText(TextView textView, String template, Object... args) {
        String value = String.format(template, args);
        textView.setText(Html.fromHtml(value));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * The quantity picks the plural form and formatArgs fill its placeholders separately, so
     * callers often pass the same number twice; visibility is not touched, unlike
     * setFormattedText.
     */
    public static void setQuantityText(Resources res, TextView textView, int resId, int quantity,
            Object... formatArgs) {
        textView.setText(Html.fromHtml(res.getQuantityString(resId, quantity, formatArgs)));
    }

    /**
     * The template is read from the view's own resources; like setQuantityText it leaves
     * visibility unchanged.
     */
    public static void setFormattedResourceText(TextView textView, int resourceId, Object... args) {
        String value = String.format(textView.getResources().getString(resourceId), args);
        textView.setText(Html.fromHtml(value));
    }

    /**
     * Returns the text of a string resource named "ic_" plus the slug, for example "music" looks
     * up "ic_music"; a missing resource gives "", which leaves the icon view blank.
     */
    public static String getCategoryIconResource(String name) {
        String resourceName = "ic_" + name;
        return getStringByName(resourceName);
    }

    /**
     * Two slugs map to fixed labels; any other name only has its first character upper-cased, so
     * "art" becomes "Art", and an empty name throws from substring(0, 1).
     */
    public static String formatCategoryName(String name) {
        if (name.equals("smallbusiness")) {
            return "Small Business";
        } else if (name.equals("videoweb")) {
            return "Video / Web";
        } else {
            return name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
        }
    }

    /**
     * Lower-cases the name and strips spaces and slashes, so "Video / Web" becomes "videoweb" and
     * "Small Business" becomes "smallbusiness", which are the two special cases formatCategoryName
     * maps back.
     */
    public static String toCategorySlug(String name) {
        return name.toLowerCase(Locale.getDefault()).replace(" ", "").replace("/", "");
    }

    public static void bindCampaignCardForLayout(Campaign campaign,
            LinearLayout cardCategoryContainer, TextView cardCategoryIcon,
            TextView cardCategory, TextView cardCity, LinearLayout cardLocation,
            AppCompatActivity activity, int layoutId) {
        // Click listeners are attached for every layout except the search card layout.
        bindCampaignCard(campaign, cardCategoryContainer, cardCategoryIcon, cardCategory, cardCity,
                cardLocation, activity, layoutId != R.layout.partial_campaign_card_search);
    }

    public static void bindCampaignCard(Campaign campaign, LinearLayout cardCategoryContainer,
            TextView cardCategoryIcon, TextView cardCategory, TextView cardCity,
            LinearLayout cardLocation, AppCompatActivity activity, boolean setOnClickListeners) {

        // The slug serves as the resource name for both the display name and the icon text; with
        // no category the icon and name views keep their previous text.
        if (campaign.getCategory() != null) {
            String categorySlug = toCategorySlug(campaign.getCategory().getName());
            String categoryDisplayName = getStringByName(categorySlug);

            // The category container may be null for some layouts, so it is checked, but
            // cardLocation is not, so it must be non-null whenever listeners are requested.
            if (setOnClickListeners && cardCategoryContainer != null) {
                cardCategoryContainer.setOnClickListener(ClickListeners
                        .createCategoryListener(categorySlug, categoryDisplayName, activity));
            }
            cardCategoryIcon.setText(getCategoryIconResource(categorySlug));
            cardCategory.setText(categoryDisplayName);
        }
        if (setOnClickListeners) {
            cardLocation.setOnClickListener(ClickListeners
                    .createLocationListener(activity, campaign));
        }
        // The city is set in every case, even when the category block was skipped.
        cardCity.setText(campaign.getCity());
    }

    /**
     * Pixel size of the image_size dimension, with the dimen value rounded to whole pixels.
     */
    public static int getImageSize() {
        Context context = Archer.getInstance();
        return context.getResources().getDimensionPixelSize(R.dimen.image_size);
    }

    /**
     * Binds the title and card header first; the layout then decides the rest, with the search
     * layout using the scaled image fitted without cropping plus search details, and any other
     * layout using the medium image center-cropped plus funding stats.
     */
    public static void bindCampaignRow(AppCompatActivity activity, CampaignRow$ViewHolder row,
            Campaign campaign, int layout, int position, Picasso imageLoader) {
        row.getCardTitle().setText(campaign.getTitle());
        bindCampaignCardForLayout(campaign, row.getCardCategoryContainer(),
                row.getCardCategoryIcon(), row.getCardCategory(), row.getCardCity(),
                row.getCardLocationContainer(), activity, layout);

        if (layout == R.layout.partial_campaign_card_search) {
            imageLoader.load(campaign.getImageTypes().getScaledImage())
                    .fit().into(row.getCardImage());
            bindCampaignSearchDetails(activity, row, campaign, position);
        } else {
            imageLoader.load(campaign.getImageTypes().getMedium())
                    .fit().centerCrop().into(row.getCardImage());
            bindCampaignFunding(activity, row, campaign);
        }
        // Only some layouts have a tagline view, so it is filled only when present.
        if (row.getCardTagline() != null) {
            row.getCardTagline().setText(campaign.getTagline());
        }
    }

    /**
     * Chooses one of three exclusive states, checking forever funding first, so a campaign that is
     * both forever-funding-active and ended shows the forever-funding stats; each branch sets all
     * three stat containers so exactly one is visible whatever the holder showed before.
     */
    private static void bindCampaignFunding(final AppCompatActivity activity,
            CampaignRow$ViewHolder row, final Campaign campaign) {
        Resources res = activity.getResources();

        if (campaign.isForeverFundingActive()) {
            row.getCardDateLeft().setVisibility(View.GONE);
            row.getStatsContainerForeverFunding().setVisibility(View.VISIBLE);
            row.getStatsContainer().setVisibility(View.GONE);
            row.getStatsContainerEnded().setVisibility(View.GONE);
            // The forever-funding branch shows the combined balance instead of collected funds,
            // filling symbol, formatted number and ISO code into amount_raised.
            setFormattedResourceText(row.getTotalAmountRaised(), R.string.amount_raised,
                    campaign.getCurrency().getSymbol(),
                    numberFormat.format(campaign.getForeverFundingCombinedBalance()),
                    campaign.getCurrency().getIsoCode());
        } else if (campaign.isEnded()) {
            row.getCardDateLeft().setVisibility(View.GONE);
            row.getStatsContainerEnded().setVisibility(View.VISIBLE);
            row.getStatsContainer().setVisibility(View.GONE);
            row.getStatsContainerForeverFunding().setVisibility(View.GONE);
            row.getEndedDate().setText(CampaignHelper.getEndedLabel(campaign));
            // The ended text is filled with collected funds, ISO code and goal, each already
            // prefixed with the currency symbol by formatCollectedFunds and formatGoal.
            setFormattedResourceText(row.getEndedFunds(), R.string.campaign_card_ended_funds,
                    formatCollectedFunds(campaign),
                    campaign.getCurrency().getIsoCode(), formatGoal(campaign));
        } else {
            row.getStatsContainer().setVisibility(View.VISIBLE);
            row.getStatsContainerForeverFunding().setVisibility(View.GONE);
            row.getStatsContainerEnded().setVisibility(View.GONE);
            row.getCardDateLeft().setVisibility(View.VISIBLE);
            row.getCardDateLeft().setText(CampaignHelper.getTimeLeftCardText(campaign));
        }

        // show stats
        setQuantityText(res, row.getCardAmountFunded(),
                R.plurals.percent_funded_card, campaign.getPercentFunded(),
                campaign.getPercentFunded());
        // These stats are bound in all three states, even where their container is hidden; the
        // percent funded serves as both the plural quantity and the placeholder value, and the
        // raised amount fills symbol, number and ISO code, for example "$", "12,345", "USD".
        setFormattedResourceText(row.getCardAmountRaised(), R.string.amount_raised,
                campaign.getCurrency().getSymbol(), numberFormat.format(campaign.getCollectedFunds()),
                campaign.getCurrency().getIsoCode());
        // The progress bar is driven by the same percent funded value used in the text above.
        row.getCardProgress().setProgress(campaign.getPercentFunded());
        row.getCardProgress().setBackgroundColor(res.getColor(R.color.line_grey));
        row.getCardProgress().setProgressDrawable(
                res.getDrawable(R.drawable.aquaman_progress_bar));

        // show save / follow button
        row.getCardSave()
                .setOnClickListener(ClickListeners.createSaveCampaignListener(activity, campaign));
        // The follow icon is set after the save listener is attached and reflects the app's
        // saved-campaign set at bind time.
        setFollowState(res, campaign.getId(), row.getCardSave());

        // A tap anywhere on the card opens the campaign.
        row.getCardView().setOnClickListener(new CampaignOpenClickListener(activity, campaign));
    }

    /**
     * Shows the owner line and a date-left label whose text and color follow the same state
     * priority as bindCampaignFunding: forever funding, then ended, then time left.
     */
    private static void bindCampaignSearchDetails(final AppCompatActivity activity,
            CampaignRow$ViewHolder row, final Campaign campaign, int position) {

        Resources res = activity.getResources();

        // bind campaign search details
        String campaignOwner = campaign.getOwnerName();
        setFormattedText(row.getCardCampaignOwner(),
                res.getString(R.string.search_results_campaign_owner), campaignOwner);

        // bind dateLeft
        if (campaign.isForeverFundingActive()) {
            row.getCardDateLeft().setTextColor(res.getColor(R.color.batman_grey));
            setFormattedText(row.getCardDateLeft(), res.getString(R.string.in_demand));
        } else if (campaign.isEnded()) {
            row.getCardDateLeft().setTextColor(res.getColor(R.color.audi_grey));
            setFormattedText(row.getCardDateLeft(), res.getString(R.string.ended_search_card));
        } else {
            row.getCardDateLeft().setTextColor(res.getColor(R.color.batman_grey));
            row.getCardDateLeft().setText(CampaignHelper.getTimeLeftSearchCardText(campaign));
        }

        // The list position travels with the click so the listener knows which result was opened.
        row.getCardSearchContainer().setOnClickListener(new SearchResultClickListener(activity, campaign, position));
    }

    /**
     * Membership in the saved-campaign set chooses the following or follow icon text and its
     * color; String.valueOf leaves a String unchanged and turns null into "null".
     */
    private static void setFollowState(Resources res, String campaignId, TextView cardSave) {
        Archer app = Archer.getInstance();
        Set<String> followedCampaigns = app.getSavedCampaigns();

        if (followedCampaigns.contains(String.valueOf(campaignId))) {
            cardSave.setText(R.string.ic_following);
            cardSave.setTextColor(res.getColor(R.color.gogenta));

        } else {
            cardSave.setText(R.string.ic_follow);
            cardSave.setTextColor(res.getColor(R.color.line_grey));
        }
    }

    public static void bindPerkRow(Resources res, PerkRow$ViewHolder row,
            Perk perk, Campaign campaign, Context context, String source) {

        // A null numberAvailable means the perk is unlimited and never sold out; otherwise it is
        // sold out once claimed reaches the limit, for example 10 claimed of 10 available.
        boolean soldOut =
                perk.getNumberAvailable() != null && perk.getNumberClaimed() >= perk.getNumberAvailable();
        float alpha = 1f;

        TextView perkButton = row.getPerkButton();
        // The perk is stored on the button first because expandPerk, collapsePerk and the toggle
        // listener read it back from this tag.
        perkButton.setTag(perk);
        // Only a published campaign with stock left gets a clickable get-perk button; sold-out and
        // non-published cases disable it and set alpha to 0.6 to dim the row.
        if (campaign.getStatus().equals("published")) {
            if (!soldOut) {
                perkButton.setOnClickListener(ClickListeners
                        .createPerkContributeListener(campaign, (FragmentNavigationActivity) context,
                                                      source));
                perkButton.setText(res.getString(R.string.get_perk));
                perkButton.setTextColor(res.getColor(R.color.gogenta));
                perkButton.setClickable(true);
            } else {
                alpha = .6f;
                perkButton.setText(res.getString(R.string.sold_out));
                perkButton.setTextColor(res.getColor(R.color.audi_grey));
                perkButton.setClickable(false);
            }
        } else {
            alpha = .6f;
            perkButton.setText(res.getString(R.string.ended));
            perkButton.setTextColor(res.getColor(R.color.batman_grey));
            perkButton.setClickable(false);
        }
        // The same alpha is applied to every text in the row so the whole perk dims together.
        perkButton.setAlpha(alpha);
        row.getPerkAmount().setAlpha(alpha);
        row.getPerkTitle().setAlpha(alpha);
        row.getPerkDescription().setAlpha(alpha);
        row.getPerksClaimed().setAlpha(alpha);
        row.getEstimatedDelivery().setAlpha(alpha);
        // allow user to click title / amount to change expand state.
        // Keep the button set to the same alpha to prevent button state changes.

        View.OnClickListener toggleListener = ClickListeners.createPerkToggleListener(row, campaign,
                                                                                      alpha);
        // The toggle listener receives the alpha so that a description expanded later fades in to
        // the same dimmed level as the rest of the row.
        row.getPerkFeatured().setOnClickListener(toggleListener);
        row.getPerkAmount().setOnClickListener(toggleListener);
        row.getPerkTitle().setOnClickListener(toggleListener);
        row.getPerkCarrot().setOnClickListener(toggleListener);

        row.getPerkTitle().setText(perk.getLabel());
        // The carrot's alpha is reset to 1 on every bind, so it never stays dimmed even when the
        // rest of the row is.
        row.getPerkCarrot().setAlpha(1f);
        // A featured perk is marked open on every bind, so it is always shown expanded when bound,
        // even after the user collapsed it.
        if (perk.getFeatured()) {
            row.getPerkFeatured().setVisibility(View.VISIBLE);
            perk.setOpen(true);
        } else {
            row.getPerkFeatured().setVisibility(View.GONE);
        }
        // The description is hidden first, then expand or collapse runs with a zero duration so
        // the stored open state is applied without a visible animation.
        row.getPerkDescription().setVisibility(View.GONE);
        if (perk.isOpen()) {
            expandPerk(row, 0, alpha);
        } else {
            collapsePerk(row, 0);
        }

        // binds perk description to list item
        row.getPerkDescription().setText(perk.getDescription());

        // binds estimated delivery date to list item
        setFormattedDate(row.getEstimatedDelivery(),
                res.getString(R.string.estimated_delivery_campaign_perk),
                perk.getEstimatedDeliveryDate());

        TextView claimed = row.getPerksClaimed();

        // The claimed count picks the plural form in both cases; the limited form also receives
        // the available count, as in 3 claimed of 50.
        if (perk.getNumberAvailable() != null) {
            setQuantityText(res, claimed, R.plurals.claimed_of_limited,
                    perk.getNumberClaimed(), perk.getNumberClaimed(),
                    perk.getNumberAvailable());
        } else {
            setQuantityText(res, claimed, R.plurals.claimed_of_unlimited,
                    perk.getNumberClaimed(), perk.getNumberClaimed());
        }

        // The perk amount is formatted with the campaign's currency symbol and ISO code around the
        // shared number format.
        setFormattedResourceText(row.getPerkAmount(), R.string.perk_amount,
                campaign.getCurrency().getSymbol(), numberFormat.format(perk.getAmount()),
                campaign.getCurrency().getIsoCode());
    }

    /**
     * Rotates the carrot from 0 to -180 degrees about its center, and fillAfter keeps it turned
     * once the animation ends; the button tag must hold a Perk, because the cast fails on any
     * other object and setOpen fails on null.
     */
    public static void expandPerk(PerkRow$ViewHolder row, int animDuration, float alpha) {
        Animation carrotTurn = new RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        carrotTurn.setFillAfter(true);
        carrotTurn.setDuration(animDuration);
        Perk perkObj = (Perk) row.getPerkButton().getTag();
        TextView carrot = row.getPerkCarrot();
        final TextView description = row.getPerkDescription();
        perkObj.setOpen(true);

        carrot.startAnimation(carrotTurn);
        // The description starts fully transparent but visible so the animator can fade it up to
        // the row's alpha.
        description.setAlpha(0f);
        description.setVisibility(View.VISIBLE);
        description.animate()
                .setDuration(animDuration).alpha(alpha).withEndAction(new Runnable() {
            @Override
            public void run() {
                description.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Mirrors expandPerk: the carrot rotates back from -180 to 0, the perk is marked closed, and
     * the description fades to 0 and becomes GONE once the fade ends.
     */
    public static void collapsePerk(PerkRow$ViewHolder row, final int animDuration) {
        Animation carrotTurn = new RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        carrotTurn.setFillAfter(true);
        carrotTurn.setDuration(animDuration);
        Perk perkObj = (Perk) row.getPerkButton().getTag();
        TextView carrot = row.getPerkCarrot();
        final TextView description = row.getPerkDescription();
        perkObj.setOpen(false);

        carrot.startAnimation(carrotTurn);
        description.animate()
                .setDuration(animDuration).alpha(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                description.setVisibility(View.GONE);
            }
        });
    }

    /**
     * A known amount is shown in the bold font, grey for private and darker otherwise; a null
     * amount shows the private_amount label in the regular font.
     */
    private static void bindContributionAmount(Resources res, ContributionRow$ViewHolder row,
            Contribution contribution, Campaign campaign, Picasso imageLoader) {
        loadAvatar(contribution.getAvatarUrl(), row.getAvatar(), imageLoader);
        if (contribution.getAmount() != null) {
            row.getContributionAmount().setVisibility(View.VISIBLE);
            setFormattedResourceText(row.getContributionAmount(), R.string.contribution_amount,
                    campaign.getCurrency().getSymbol(), contribution.getAmount());
            // Fonts come from the app's font collection by name and are cast to Typeface.
            row.getContributionAmount().setTypeface(
                    (Typeface) Archer.getInstance().getFonts().get("Benton-Sans-Bold"));

            if (contribution.isPrivate()) {
                row.getContributionAmount().setTextColor(res.getColor(R.color.audi_grey));
            } else {
                row.getContributionAmount().setTextColor(res.getColor(R.color.batman_grey));
            }
        } else {
            row.getContributionAmount().setText(res.getString(R.string.private_amount));
            row.getContributionAmount().setTextColor(res.getColor(R.color.audi_grey));
            row.getContributionAmount().setTypeface(
                    (Typeface) Archer.getInstance().getFonts().get("Benton-Sans-Regular"));
        }
    }

    public static void bindContributionRow(Resources res, ContributionRow$ViewHolder row,
            Contribution contribution, Campaign campaign, Picasso imageLoader) {
        row.getContributionBy().setText(contribution.getContributorName());
        // PrettyTime renders the creation time as relative text such as "3 days ago".
        row.getContributionDate().setText(new org.ocpsoft.prettytime.PrettyTime()
                .format(contribution.getCreatedAt()));

        // display perk if we have them
        if (contribution.getPerk() != null) {
            row.getContributionPerk().setVisibility(View.VISIBLE);
            row.getContributionPerk().setText(contribution.getPerk().getLabel());
        } else {
            row.getContributionPerk().setVisibility(View.GONE);
        }

        //Show undisclosed amount only if it is not public and has an amount
        if (contribution.isPrivate() && contribution.getAmount() != null) {
            row.getUndisclosedAmount().setVisibility(View.VISIBLE);
        } else {
            row.getUndisclosedAmount().setVisibility(View.GONE);
        }

        //Only show undisclosed name if they are not the same
        if (TextUtils.equals(contribution.getContributorName(), contribution.getBy())) {
            row.getUndisclosedName().setVisibility(View.GONE);
        } else {
            row.getUndisclosedName().setVisibility(View.VISIBLE);
        }

        bindContributionAmount(res, row, contribution, campaign, imageLoader);
    }

    /**
     * Shortens a multi-word name to the first word and the initial of the second, for example
     * "Jane Marie Doe" becomes "Jane M."; a single word is kept whole, and a null by value throws
     * at split.
     */
    public static void bindContributionShortName(Resources res, ContributionRow$ViewHolder row,
            Contribution contribution, Campaign campaign, Picasso imageLoader) {
        String short_display_name = contribution.getBy();
        String[] shortName = short_display_name.split("\\s+");
        if (shortName.length > 1) {
            short_display_name = shortName[0] + " " + shortName[1].charAt(0) + ".";
        }
        row.getTruncatedBy().setText(short_display_name);

        bindContributionAmount(res, row, contribution, campaign, imageLoader);
    }

    public static void loadAvatar(String avatarUrl, ImageView imageView,
            Picasso imageLoader) {

        // Null is treated as empty so the checks below need no null test.
        if (avatarUrl == null) {
            avatarUrl = "";
        }
        RequestCreator action;

        // A real URL that is not a "missing" asset path, such as ".../assets/x/missing/y.png", is
        // loaded as a circle-cropped image with a placeholder; the existing background is cleared
        // so it does not show around the circle.
        if (!avatarUrl.isEmpty() &&
            !avatarUrl.matches("^.*\\/assets\\/.*\\/missing\\/.*$")) {
            imageView.setBackground(null);
            action = imageLoader
                    .load(avatarUrl)
                    .placeholder(R.drawable.missing)
                    .transform(new CircleTransformation())
                    .fit().centerCrop();
        } else {
            // Empty and "missing" URLs show the bundled placeholder image over a grey circle
            // background instead of a network request.
            imageView.setBackgroundResource(R.drawable.line_grey_circle);
            action = imageLoader.load(R.drawable.missing_360);
        }

        action.into(imageView);
    }

    /**
     * The symbol is placed directly before the formatted number with no space, for example "$" and
     * 12345 give "$12,345" in a US locale; a null currency is logged with the default locale
     * first.
     */
    public static String formatCollectedFunds(Campaign c) {
        if (c.getCurrency() == null) {
            Timber.d("Locale check, Locale: %s", Locale.getDefault());
        }
        return c.getCurrency().getSymbol() + numberFormat.format(c.getCollectedFunds());
    }

    /**
     * Same format as formatCollectedFunds, applied to the campaign goal.
     */
    public static String formatGoal(Campaign c) {
        if (c.getCurrency() == null) {
            Timber.d("Locale check, Locale: %s", Locale.getDefault());
        }
        return c.getCurrency().getSymbol() + numberFormat.format(c.getGoal());
    }

    public static void bindCommentRow(Resources res, CommentRow$ViewHolder row,
            Comment comment, Picasso imageLoader) {

        // The avatar, text, name and relative date are always set; only the private marker depends
        // on the comment.
        loadAvatar(comment.getAccount().getAvatarUrl(), row.getCommentAvatar(), imageLoader);
        row.getCommentText().setText(comment.getText());
        setCommenterName(res, row.getCommenter(), comment);
        row.getCommentDate().setText(new org.ocpsoft.prettytime.PrettyTime()
                .format(comment.getCreatedAt()));

        if (comment.isPrivate()) {
            row.getPrivateComment().setVisibility(View.VISIBLE);
        } else {
            row.getPrivateComment().setVisibility(View.GONE);
        }
    }

    /**
     * A logged-out user gets an empty avatar URL, so loadAvatar shows the placeholder, and the
     * log-in prompt; a logged-in user gets their own avatar and the add-a-comment prompt.
     */
    public static void bindCommentComposer(Resources res, ImageView commentAvatar, TextView commentEditText, Picasso imageLoader) {
        String avatarUrl = "";

        String comment_hint = res.getString(R.string.log_in_to_comment);

        Archer app = Archer.getInstance();

        if (app.isLoggedIn()) {
            avatarUrl = app.getMe().getAvatarUrl();
            comment_hint = res.getString(R.string.add_a_comment);
        }

        loadAvatar(avatarUrl, commentAvatar, imageLoader);
        // The prompt is set as the view's text, not as its hint.
        commentEditText.setText(comment_hint);
    }

    /**
     * Sets the commenter's name, labelled with the owner type when there is one,
     * falling back to "anonymous" when the name is empty.
     */
    public static void setCommenterName(Resources res, TextView textView, Comment comment) {
        // Four cases from whether the name and the owner type are empty: both present use the
        // commenter template, name only shows the bare name, type only puts "anonymous" into the
        // template, and neither shows just "anonymous"; a null name or type throws at equals.
        if (!comment.getAccount().getName().equals("") && !comment.getOwnerType().equals("")) {

            setFormattedResourceText(textView, R.string.commenter,
                    comment.getAccount().getName(), comment.getOwnerType());
        } else if (!comment.getAccount().getName().equals("")
                   && comment.getOwnerType().equals("")) {
            textView.setText(comment.getAccount().getName());
        } else if (comment.getAccount().getName().equals("")
                   && !comment.getOwnerType().equals("")) {
            setFormattedResourceText(textView, R.string.commenter,
                    res.getString(R.string.anonymous), comment.getOwnerType());
        } else {
            textView.setText(res.getString(R.string.anonymous));
        }
    }

    public static void bindTeamMemberRow(Resources res, TeamMemberRow$ViewHolder row,
            Campaign.TeamMember member, Picasso imageLoader) {

        // An empty avatar URL is logged with the member details, then loadAvatar still falls back
        // to the placeholder.
        if (TextUtils.isEmpty(member.getAvatarUrl())) {
            Timber.w("Team member's avatar url is empty.\n%s", member.toString());
        }
        loadAvatar(member.getAvatarUrl(), row.getAvatar(), imageLoader);
        row.getName().setText(member.getName());

        TextView campaignOwner = row.getCampaignOwner();
        TextView emailIcon = row.getEmailIcon();
        TextView fbLabel = row.getFbLabel();

        // The owner badge shows only for the campaign owner.
        if (member.isOwner()) {
            campaignOwner.setVisibility(View.VISIBLE);
        } else {
            campaignOwner.setVisibility(View.GONE);
        }
        // Pending members hide the email icon and label as INVISIBLE, which keeps their layout
        // space, so the row's layout does not shift.
        if (member.getStatus().equals("pending")) {
            emailIcon.setVisibility(View.INVISIBLE);
            row.getEmailLabel().setVisibility(View.INVISIBLE);
        } else {
            emailIcon.setVisibility(View.VISIBLE);
            row.getEmailLabel().setVisibility(View.VISIBLE);
        }

        // Facebook details show only when linked and verified; the friend count both selects the
        // plural form and fills it.
        if (member.getFacebook() != null && member.getFacebook().isVerified()) {
            fbLabel.setText(res.getQuantityString(R.plurals.number_of_fb_friends,
                    member.getFacebook().getFriendsCount(),
                    member.getFacebook().getFriendsCount()));
            row.getFbIcon().setVisibility(View.VISIBLE);
            fbLabel.setVisibility(View.VISIBLE);
        } else {
            row.getFbIcon().setVisibility(View.GONE);
            fbLabel.setVisibility(View.GONE);
        }
    }

    /**
     * The refresh spinner cycles through these four colors in order.
     */
    public static void applyRefreshColors(SwipeRefreshLayout refreshLayout) {
        refreshLayout.setColorSchemeResources(
                R.color.gogenta,
                R.color.aquaman,
                android.R.color.holo_orange_light,
                android.R.color.holo_blue_bright
        );
    }

    /**
     * Loads the shake animation with the application context and plays it once on the view.
     */
    public static void shake(View view) {
        Animation anim = AnimationUtils.loadAnimation(Archer.getInstance().getApplicationContext(),
                                                     R.anim.shake);
        view.startAnimation(anim);
    }

    /**
     * A new HashMap from sort key to label resource is built on each call, so iteration order is
     * not insertion order.
     */
    public static HashMap<String, Integer> getSortOptionLabels() {
        HashMap<String, Integer> optionLabels = new HashMap<String, Integer>();
        optionLabels.put("popular_all", R.string.trending);
        optionLabels.put("most_funded", R.string.most_funded);
        optionLabels.put("new", R.string.new_string);
        optionLabels.put("countdown", R.string.ending_soon);
        return optionLabels;
    }

    /**
     * Parses a list saved as its string form, for example "[art, music]" becomes art and music;
     * "[]" leaves one empty piece that the length check drops, and a missing key gives an empty
     * list.
     */
    public static ArrayList<String> getFollowedCategories(SharedPreferences sp) {
        String categories_json = sp.getString("followed_categories", null);
        ArrayList<String> categories = new ArrayList<String>();

        if (categories_json != null) {
            categories_json = categories_json.replace("[", "").replace("]", "");
            String[] categories_list = categories_json.split(", ");

            for (String category : categories_list) {
                if (category.length() > 0) {
                    categories.add(category);
                }
            }
        }
        return categories;
    }

    /**
     * Load a string map from an XML resource.  These XML files are of the
     * format:
     * <p/>
     * <code>
     * &lt;?xml version="1.0" encoding="utf-8"?>
     * <map linked="true">
     * <entry key="Arc">build v</entry>
     * <entry key="Lope">build #</entry>
     * </map>
     * </code>
     * <p/>
     * Note there is an optional "linked" attribute on the "map" element.
     * A linked map is an instance of LinkedHashMap, which preserves ordering
     * in its get operations.
     *
     * @param context The application context.
     * @param resId   The resource ID to parse.
     * @return Returns an initialized instance of a Map.
     * @throws android.content.res.Resources.NotFoundException resource not found
     */
    public static Map<String, String> readStringMap(Context context, int resId) {
        Map<String, String> map = null;
        String key = null;
        String value = null;

        // The parser is closed on each exit path: after a missing key, after an exception and at
        // normal end.
        XmlResourceParser parser = context.getResources().getXml(resId);

        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_DOCUMENT) {
                    Log.d("utils", "Start document");
                } else if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("map")) {
                        // The linked attribute on the map element chooses a LinkedHashMap, which
                        // keeps entries in file order; without it a HashMap is used.
                        boolean ordered = parser.getAttributeBooleanValue(null, "linked", false);
                        map = ordered ? new LinkedHashMap<String, String>() :
                              new HashMap<String, String>();
                    } else if (parser.getName().equals("entry")) {
                        key = parser.getAttributeValue(null, "key");

                        // An entry without a key attribute aborts the whole parse and returns
                        // null, not a partial map.
                        if (null == key) {
                            parser.close();
                            return null;
                        }
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Each closing entry tag stores the pair and clears key and value; an entry
                    // with no text stores a null value, and an entry before any map element throws
                    // inside the try, so the method returns null.
                    if (parser.getName().equals("entry")) {
                        map.put(key, value);
                        key = null;
                        value = null;
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    // Text is kept only between an entry's start and end tags, and an "@string/"
                    // value is resolved, so the sample entry keyed "Arc" maps to "build v".
                    if (key != null) {
                        value = resolveStringReference(parser.getText());
                    }
                }

                eventType = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }
        parser.close();
        return map;
    }

    /***
     * Subtracts 30 seconds from the expiration time.
     *
     * @param seconds number of seconds in the future to expire plus fudge factor.
     * @return calculated long time in "seconds from January 1, 1970"
     */
    public static long getExpirationTime(int seconds) {
        // Current epoch seconds plus the given lifetime, less a 30-second margin; for example at
        // 1,000,000 s with seconds 3600 the result is 1,003,570.
        return (Calendar.getInstance().getTimeInMillis() / 1000) + seconds - 30;
    }

    /**
     * Scales by the display density, so 16 dp on a density of 2.0 gives 32.0 px.
     */
    public static float dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        return TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Gets the top offset of the list view's first child.
     *
     * @return int amount list view is scrolled, or 0 without a list or child
     */
    public static int getFirstChildTop(ListView listView) {
        // Returns 0 for a null list or one with no children, otherwise the first visible child's
        // top, which goes negative as it scrolls up.
        View topChild = listView == null ? null : listView.getChildAt(0);
        return topChild != null ? topChild.getTop() : 0;
    }

    /**
     * Sizes the cache at 2% of the filesystem holding dir, clamped to 5 to 50 MB; 1 GiB gives
     * about 20.5 MB, while 16 GiB gives about 327 MB and is capped at 50 MB.
     */
    public static long calculateCacheSize(File dir) {
        long size = 5 * 1024 * 1024; // Default 5MB if fails for some reason...
        try {
            StatFs statFs = new StatFs(dir.getAbsolutePath());
            //noinspection deprecation
            long blockCount = statFs.getBlockCount();
            //noinspection deprecation
            long bytesPerBlock = statFs.getBlockSize();
            // Multiplying two longs keeps large disks from overflowing; if StatFs rejects the
            // path, the 5 MB default stays.
            size = (blockCount * bytesPerBlock) / 50; // 2% of disk
        } catch (IllegalArgumentException ignored) {
        }

        // Bound in [5MB,50MB] range
        return Math.max(Math.min(size, 50L * 1024 * 1024), 5L * 1024 * 1024);
    }

    /**
     * Uses an "archer_cache" folder inside the app's cache directory and creates it when missing;
     * the mkdirs result is only logged, so the File is returned even if creation failed.
     */
    public static File getCacheDirectory(Context context) {
        String projectName = "archer";
        File projectDirectory =
                new File(context.getApplicationContext().getCacheDir(), projectName + "_cache");

        if (!projectDirectory.exists()) {
            boolean result = projectDirectory.mkdirs();
            Log.d(TAG, "Cache created: " + result);
        }
        return projectDirectory;
    }

    public static String getOsVersionString() {
        // On release builds CODENAME is "REL", so the result is "REL" followed by the release
        // string.
        return Build.VERSION.CODENAME + " " + Build.VERSION.RELEASE;
    }

}
