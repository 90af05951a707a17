package com.zenvelix.android.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.support.v4.app.bc;
import android.support.v4.app.bd;
import android.support.v4.app.be;
import android.support.v4.app.bh;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.d.c.ad;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.activities.CampaignActivity;
import com.zenvelix.android.activities.DrawerActivity;
import com.zenvelix.android.models.CampaignUpdate;
import com.zenvelix.android.push.data.AmountThread;
import com.zenvelix.android.push.data.AmountUpdate;
import com.zenvelix.android.push.data.FundsThread;
import com.zenvelix.android.push.data.FundsUpdate;
import com.zenvelix.android.push.data.ImageUrl;
import com.zenvelix.android.push.data.MessageThread;
import com.zenvelix.android.push.data.Notification2;
import com.zenvelix.android.push.data.Update;
import com.zenvelix.android.push.data.UpdateThread;
import com.urbanairship.push.PushMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds notifications for incoming pushes, one per thread of a type and campaign. Types not
 * matched in the switch fall back to the superclass.
 */
public class PushNotificationBuilder extends com.urbanairship.push.a.a_2 {

    private static final String logTag = PushNotificationBuilder.class.getSimpleName();

    /**
     * Set by the component's inject call in the constructor. Null until that call returns.
     */
    ad picasso;

    private final Context context;
    private final SharedPreferences preferences;

    public PushNotificationBuilder(Context pContext) {
        super(pContext);
        // The cast below requires pContext to be the Archer application. Any other Context throws
        // ClassCastException.
        context = pContext.getApplicationContext();
        Archer archer = (Archer) pContext;
        archer.getComponent().inject(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(pContext);
    }

    /**
     * Concatenates with no separator: type "update" and campaign "7" give "update7". A null
     * getString result becomes the text "null".
     */
    public static String getMessageKey(PushMessage message) {
        String campaignId = message.g().getString("campaign_id");
        String messageType = message.g().getString("message_type");
        return messageType + campaignId;
    }

    /**
     * Returns 0 when counting throws. The session is closed either way.
     */
    public static int getInboxCount() {
        RealmSession realmInstance = Archer.getInstance().getPushHandler();
        try {
            return UpdateThread.countUpdates(realmInstance);
        } catch (Exception ignored) {
        } finally {
            realmInstance.close();
        }
        return 0;
    }

    public static void clearAll() {
        RealmSession realmInstance = Archer.getInstance().getPushHandler();
        try {
            List<Integer> messageIds = UpdateThread.listUserIds(realmInstance);
            for (Integer messageId : messageIds) {
                cancelNotification(messageId);
            }
        } catch (Exception ignored) {
        } finally {
            realmInstance.close();
        }
    }

    /**
     * Failures are logged rather than thrown, and the session is always closed.
     */
    public static void clearByType(int messageType) {
        RealmSession realmInstance = Archer.getInstance().getPushHandler();
        try {
            List<Integer> messageIds = UpdateThread.listUserIdsByUpdate(realmInstance, messageType);
            for (Integer messageId : messageIds) {
                cancelNotification(messageId);
            }
        } catch (Exception ex) {
            Log.e(logTag, "RealmNotificationUpdateInbox.clearAll", ex);
        } finally {
            realmInstance.close();
        }
    }

    private static void cancelNotification(int messageId) {
        String service = Context.NOTIFICATION_SERVICE;
        NotificationManager nm = (NotificationManager) Archer.getInstance().getSystemService(service);
        // Cancelling an id with no posted notification has no effect.
        nm.cancel(messageId);
    }

    /**
     * Cancels whatever is shown under this id, then rebuilds it from the stored thread. Returns
     * null when the user has turned the type off.
     */
    @Override
    public Notification a(PushMessage message, int notificationId) {
        Notification notification = null;
        RealmSession realmInstance = Archer.getInstance().getPushHandler();
        try {
            cancelNotification(notificationId);
            String messageType = getMessageType(message);
            // getMessageType falls back to "", so a push without a type takes the default branch.
            switch (messageType) {
                case "update":
                    notification = handleUpdate(realmInstance, message);
                    break;
                case "comment":
                    notification = handleComment(realmInstance, message);
                    break;
                case "contribution":
                    notification = handleContribution(realmInstance, message);
                    break;
                case "goal_reached":
                    notification = handleGoalReached(realmInstance, message);
                    break;
                default:
                    notification = super.a(message, notificationId);
                    break;
            }
        } finally {
            realmInstance.close();
        }
        return notification;
    }

    private boolean isNotificationEnabled(String notificationType) {
        // An unset preference counts as enabled.
        return preferences.getBoolean(notificationType, true);
    }

    /**
     * Handled types use the thread's user id, so pushes on one thread share a notification id.
     * findOrCreate may write a new thread to the store.
     */
    @Override
    public int b(PushMessage message) {
        RealmSession realmInstance = Archer.getInstance().getPushHandler();
        try {
            String messageType = getMessageType(message);
            switch (messageType) {
                case "update":
                    return UpdateThread.findOrCreate(realmInstance, message).getUserId();
                case "comment":
                    return MessageThread.findOrCreate(realmInstance, message).getUserId();
                case "contribution":
                    return FundsThread.findOrCreate(realmInstance, message).getUserId();
                case "goal_reached":
                    return AmountThread.findOrCreate(realmInstance, message).getUserId();
            }

            // Return the default notification ID for non-handled notifications
            return RealmSession.getSchemaVersion();
        } finally {
            realmInstance.close();
        }
    }

    public Notification buildSingleUpdate(Update update) {
        return buildSingleUpdate(update, picasso);
    }

    /**
     * Only the first image is used. On IOException the big-picture style is still applied, with a
     * null bitmap; other exceptions propagate.
     */
    public Notification buildSingleUpdate(Update update, ad picasso) {
        String campaignId = update.getCampaign().getId();
        String title = update.getCampaign().getTitle();
        String text = update.getPreviewText();
        // Quantity 1 selects the singular form of the plural.
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_updates, 1, 1);
        String touchText = context.getString(R.string.touch_to_view_activity);
        be builder = createContentBuilder(contentTitle, title, update.getPreviewText(), touchText);
        List<ImageUrl> images = update.getImages();
        if (images.size() > 0) {
            Bitmap bigPicture;
            try {
                String imageUrl = images.get(0).getUrl();
                bigPicture = picasso.a(imageUrl).d();
            } catch (IOException ex) {
                Crashlytics.log(Log.ERROR, logTag, "Failed to load bigPicture. \n" + ex.toString());
                bigPicture = null;
            }
            createBigPictureStyle(builder)
                    .b(touchText)
                    .a(title)
                    .a(bigPicture);
        } else {
            createBigTextStyle(builder)
                    .a(title)
                    .c(text)
                    .b(touchText);
        }
        attachUpdateIntent(builder, campaignId, title, CampaignActivity.class,
                "campaignUpdate", "Tap Update Notification", update.getId());
        return builder.b();
    }

    public Notification buildUpdatesNotification(List<Update> updates) {
        // Requires a non-empty list. The campaign and launch target come from the first entry
        // only.
        String campaignId = updates.get(0).getCampaign().getId();
        String title = updates.get(0).getCampaign().getTitle();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_updates, updates.size(), updates.size());
        String touchText = context.getString(R.string.touch_to_view_activities);
        be builder = createSubtextBuilder(contentTitle, contentTitle, touchText);
        bh inboxStyle = createInboxStyle(builder);
        // Lines are capped at 8: with 12 updates, the title says 12 but only 8 campaign titles are
        // listed.
        int maxTexts = Math.min(8, updates.size());
        for (int index = 0; index < maxTexts; index++) {
            inboxStyle.c(updates.get(index).getCampaign().getTitle());
        }
        inboxStyle.b(touchText);
        inboxStyle.a(contentTitle);
        attachLaunchIntent(builder, campaignId, title, DrawerActivity.class,
                "activity", "Tap Update Notification");
        return builder.b();
    }

    public Notification buildCommentNotification(Notification2 notification2) {
        String campaignId = notification2.getCampaign().getId();
        String title = notification2.getCampaign().getTitle();
        String contentName = notification2.getAuthorName();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_comments, 1, 1);
        be builder = createContentBuilder(contentTitle, contentTitle, null, title);
        String contentText = notification2.getCommentText();
        builder.a(contentName).b(contentText).a(createBigTextStyle(builder)
                .a(contentName)
                .c(contentText)
                .b(title));
        attachLaunchIntent(builder, campaignId, title,
                DrawerActivity.class, "comments", "Tap Comment Notification");
        return builder.b();
    }

    public Notification buildCommentsNotification(List<Notification2> notifications) {
        String campaignId = notifications.get(0).getCampaign().getId();
        String title = notifications.get(0).getCampaign().getTitle();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_comments, notifications.size(), notifications.size());
        be builder = createSubtextBuilder(contentTitle, contentTitle, title);
        bh inboxStyle = createInboxStyle(builder);
        int maxTexts = Math.min(8, notifications.size());
        for (int index = 0; index < maxTexts; index++) {
            String contentName = notifications.get(index).getAuthorName();
            String contentText = notifications.get(index).getCommentText();
            // The bold span covers just the author name, so that name must be non-null. A
            // 5-character name bolds characters 0 to 5.
            SpannableString text = new SpannableString(contentName + " " + contentText);
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, contentName.length(), 0);
            inboxStyle.c(text);
        }
        inboxStyle.b(title);
        inboxStyle.a(contentTitle);
        attachLaunchIntent(builder, campaignId, title,
                DrawerActivity.class, "comments", "Tap Comment Notification");
        return builder.b();
    }

    public Notification buildContributionsNotification(List<FundsUpdate> fundsUpdates) {
        FundsUpdate fundsUpdate = fundsUpdates.get(0);
        String campaignId = fundsUpdate.getCampaign().getId();
        String title = fundsUpdate.getCampaign().getTitle();
        String contentInfo = fundsUpdate.getContentInfo();
        // The plural count is the full list size, even though at most 8 lines are shown.
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_contributions, fundsUpdates.size(), fundsUpdates.size());
        be builder = createContentBuilder(contentTitle, contentTitle, null, title).d(contentInfo);
        bh inboxStyle = createInboxStyle(builder);
        inboxStyle.b(title);
        inboxStyle.a(contentTitle);
        int maxTexts = Math.min(8, fundsUpdates.size());
        for (int index = 0; index < maxTexts; index++) {
            inboxStyle.c(buildContributionText(fundsUpdates.get(index), true));
        }
        attachLaunchIntent(builder, campaignId, title,
                DrawerActivity.class, "contributions", "Tap Contribution Notification");
        builder.a(Uri.parse("android.resource://" + context.getPackageName() + "/raw/2131230720"));
        return builder.b();
    }

    public Notification buildContributionNotification(FundsUpdate fundsUpdate) {
        String campaignId = fundsUpdate.getCampaign().getId();
        String title = fundsUpdate.getCampaign().getTitle();
        String contentInfo = fundsUpdate.getContentInfo();
        String contentText = fundsUpdate.getAmount();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_contributions, 1, 1);
        be builder = createContentBuilder(contentTitle, contentTitle, null, title)
                .d(contentInfo);
        SpannableString contributionText = buildContributionText(fundsUpdate, false);
        String expandedTitle = context.getString(R.string.notification_contribution_amount, contentText);
        builder.a(expandedTitle).b(contributionText).a(createBigTextStyle(builder)
                .a(expandedTitle)
                .c(contributionText)
                .b(title));
        attachLaunchIntent(builder, campaignId, title, DrawerActivity.class,
                "contributions", "Tap Contribution Notification");
        builder.a(Uri.parse("android.resource://" + context.getPackageName() + "/raw/2131230720"));
        return builder.b();
    }

    public Notification buildGoalReachedNotification(AmountUpdate amountUpdate) {
        String campaignId = amountUpdate.getCampaign().getId();
        String title = amountUpdate.getCampaign().getTitle();
        String amount = amountUpdate.getAmount();
        String contentTitle = context.getResources().getString(R.string.goal_reached);
        String text = context.getString(R.string.goal_reached_and_counting, amount);
        be builder = createSubtextBuilder(contentTitle, contentTitle, text);
        builder.c(title);
        attachLaunchIntent(builder, campaignId, title, DrawerActivity.class,
                "dashboard", "Tap Goal Reached Notification");
        builder.a(Uri.parse("android.resource://" + context.getPackageName() + "/raw/2131230720"));
        return builder.b();
    }

    public be createBaseBuilder() {
        int defaultColor = context.getResources().getColor(R.color.gogenta);
        return new be(context)
                .a(R.drawable.ic_go_notification_white_small)
                .b(true)
                .d(defaultColor)
                .b(2);
    }

    public bd createBigTextStyle(be builder) {
        return new bd(builder);
    }

    public bc createBigPictureStyle(be builder) {
        return new bc(builder);
    }

    public bh createInboxStyle(be builder) {
        return new bh(builder);
    }

    /**
     * Joins the name, the amount (optional) and the perk (only if non-empty) with single spaces.
     * With amount "$25" and perk "Mug", the text is name + " $25 Mug", with only the name in bold.
     */
    public SpannableString buildContributionText(FundsUpdate fundsUpdate, boolean includeAmount) {
        String contributorName = fundsUpdate.getContributorName();
        String contributionAmount = fundsUpdate.getAmount();
        String perkName = fundsUpdate.getPerkName();

        List<String> texts = new ArrayList<>();
        texts.add(contributorName);
        if (includeAmount) {
            texts.add(contributionAmount);
        }
        if (!TextUtils.isEmpty(perkName)) {
            texts.add(perkName);
        }

        SpannableString text = new SpannableString(TextUtils.join(" ", texts));
        // Needs a non-null contributor name, since its length bounds the span.
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, contributorName.length(), 0);
        return text;
    }

    private String getMessageType(PushMessage message) {
        return message.g().getString("message_type", "");
    }

    /**
     * Returns null when updates are disabled. Otherwise storeAndList must return at least one
     * entry.
     */
    private Notification handleUpdate(RealmSession pRealmInstance, PushMessage message) {
        Notification notification = null;
        if (isNotificationEnabled("notificationUpdate")) {
            List<Update> updates = UpdateThread.storeAndList(pRealmInstance, message);
            // More than one stored entry switches to the grouped inbox form.
            notification = updates.size() > 1 ?
                    buildUpdatesNotification(updates) : buildSingleUpdate(updates.get(0));
        }
        return notification;
    }

    private Notification handleComment(RealmSession pRealmInstance, PushMessage message) {
        Notification notification = null;
        if (isNotificationEnabled("notificationComment")) {
            List<Notification2> messages = MessageThread.storeAndList(pRealmInstance, message);
            notification = messages.size() > 1 ?
                    buildCommentsNotification(messages) : buildCommentNotification(messages.get(0));
        }
        return notification;
    }

    private Notification handleContribution(RealmSession pRealmInstance, PushMessage message) {
        Notification notification = null;
        if (isNotificationEnabled("notificationContribution")) {
            List<FundsUpdate> funds = FundsThread.storeAndList(pRealmInstance, message);
            notification = funds.size() > 1 ?
                    buildContributionsNotification(funds) : buildContributionNotification(funds.get(0));
        }
        return notification;
    }

    /**
     * NEW_TASK with CLEAR_TASK clears any existing task, so the tap opens a fresh task rooted at
     * klass.
     */
    private Intent createIntent(String campaignId, String title, Class klass, String launchWith, String analyticsEvent) {
        Intent intent = new Intent(context, klass)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("launchWith", launchWith);
        intent.putExtra("campaignId", campaignId);
        intent.putExtra("campaignTitle", title);
        intent.putExtra("googleEvent", analyticsEvent);
        intent.putExtra("googleCategory", "Notification");
        return intent;
    }

    private void attachPendingIntent(Intent intent, be builder) {
        // Intents with the same target and request code 0 match regardless of extras.
        // Notifications opening the same activity therefore share one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras with the latest ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.a(pendingIntent);
    }

    private void attachLaunchIntent(be builder, String campaignId, String title, Class klass, String launchWith, String analyticsEvent) {
        attachPendingIntent(createIntent(campaignId, title, klass, launchWith, analyticsEvent), builder);
    }

    private void attachUpdateIntent(be builder, String campaignId, String title, Class klass, String launchWith, String analyticsEvent, String updateId) {
        Intent intent = createIntent(campaignId, title, klass, launchWith, analyticsEvent);
        CampaignUpdate campaignUpdate = new CampaignUpdate();
        // Throws NumberFormatException when updateId is not a decimal integer.
        campaignUpdate.setId(Integer.parseInt(updateId));
        intent.putExtra("campaignUpdate", campaignUpdate);
        intent.putExtra("useTopMargin", true);
        attachPendingIntent(intent, builder);
    }

    /**
     * Unlike the other handlers, this one checks no preference, so a notification is always built.
     */
    private Notification handleGoalReached(RealmSession pRealmInstance, PushMessage message) {
        AmountUpdate amountUpdate = AmountThread.storeAndGet(pRealmInstance, message);
        return buildGoalReachedNotification(amountUpdate);
    }

    private be createTitledBuilder(String contentTitle) {
        be builder = createBaseBuilder();
        if (!TextUtils.isEmpty(contentTitle)) {
            builder.e(contentTitle);
        }
        return builder;
    }

    private be createTextBuilder(String contentTitle, String text) {
        be builder = createTitledBuilder(contentTitle);
        if (!TextUtils.isEmpty(text)) {
            builder.a(text);
        }
        return builder;
    }

    private be createSubtextBuilder(String contentTitle, String text, String subText) {
        be builder = createTextBuilder(contentTitle, text);
        if (!TextUtils.isEmpty(subText)) {
            builder.b(subText);
        }
        return builder;
    }

    /**
     * Each layer skips null or empty values, leaving that field unset rather than set to "".
     */
    private be createContentBuilder(String contentTitle, String text, String subText, String contentText) {
        be builder = createSubtextBuilder(contentTitle, text, subText);
        if (!TextUtils.isEmpty(contentText)) {
            builder.c(contentText);
        }
        return builder;
    }

}
