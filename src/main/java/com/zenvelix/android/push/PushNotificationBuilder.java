/*
 * Builds the Android notifications shown for incoming pushes and keeps per-thread history in
 * Realm, so repeated pushes on one thread collapse into one notification. The library first calls
 * getNextId, which finds or creates the thread for the push type and returns its stored id. It
 * then calls createNotification with that id, which cancels whatever is shown under the id, stores
 * the push through the type's storeAndList or storeAndGet, and builds a single or grouped
 * notification from the result. Four types are handled (update, comment, contribution,
 * goal_reached); others fall back to the library default. Static helpers cancel shown
 * notifications and count the inbox, each opening and closing its own RealmSession.
 */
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
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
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
import com.urbanairship.push.notifications.DefaultNotificationFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PushNotificationBuilder extends DefaultNotificationFactory {

    private static final String logTag = PushNotificationBuilder.class.getSimpleName();

    /**
     * Set by the Dagger component in the constructor through
     * PushNotificationBuilder_MembersInjector; it is package-private so that injector can assign
     * it.
     */
    Picasso picasso;

    /**
     * Application context, so the builder does not hold on to whatever context created it.
     */
    private final Context context;
    private final SharedPreferences preferences;

    public PushNotificationBuilder(Context pContext) {
        super(pContext);
        context = pContext.getApplicationContext();
        // The passed context must be the Archer application itself; any other Context fails this
        // cast with a ClassCastException.
        Archer archer = (Archer) pContext;
        // Injection fills picasso, which buildSingleUpdate(Update) relies on.
        archer.getComponent().inject(this);
        // The default shared preferences hold the per-type switches read by isNotificationEnabled.
        preferences = PreferenceManager.getDefaultSharedPreferences(pContext);
    }

    /**
     * Key shared by the thread stores and PushIntentReceiver: the message type followed by the
     * campaign id, so "update" and "42" give "update42". A missing bundle entry concatenates as
     * the text null, giving for example "updatenull".
     */
    public static String getMessageKey(PushMessage message) {
        String campaignId = message.getPushBundle().getString("campaign_id");
        String messageType = message.getPushBundle().getString("message_type");
        return messageType + campaignId;
    }

    /**
     * Any exception while counting is swallowed and 0 is returned; the session is closed either
     * way.
     */
    public static int getInboxCount() {
        RealmSession realmInstance = Archer.getInstance().getRealmSession();
        try {
            return UpdateThread.countUpdates(realmInstance);
        } catch (Exception ignored) {
        } finally {
            realmInstance.close();
        }
        return 0;
    }

    /**
     * Cancels each notification id listed by UpdateThread. No records are deleted here, and
     * failures are silently ignored.
     */
    public static void clearAll() {
        RealmSession realmInstance = Archer.getInstance().getRealmSession();
        try {
            List<Integer> messageIds = UpdateThread.listNotificationIds(realmInstance);
            for (Integer messageId : messageIds) {
                cancelNotification(messageId);
            }
        } catch (Exception ignored) {
        } finally {
            realmInstance.close();
        }
    }

    /**
     * Works like clearAll but is limited to the ids linked to one update; failures are logged
     * rather than ignored.
     */
    public static void clearByUpdate(int updateId) {
        RealmSession realmInstance = Archer.getInstance().getRealmSession();
        try {
            List<Integer> messageIds = UpdateThread.listNotificationIdsByUpdate(realmInstance, updateId);
            for (Integer messageId : messageIds) {
                cancelNotification(messageId);
            }
        } catch (Exception ex) {
            Log.e(logTag, "RealmNotificationUpdateInbox.clearAll", ex);
        } finally {
            realmInstance.close();
        }
    }

    /**
     * Looks up the NotificationManager through the Archer singleton, so the static helpers need no
     * context argument.
     */
    private static void cancelNotification(int messageId) {
        String service = Context.NOTIFICATION_SERVICE;
        NotificationManager nm = (NotificationManager) Archer.getInstance().getSystemService(service);
        nm.cancel(messageId);
    }

    @Override
    public Notification createNotification(PushMessage message, int notificationId) {
        Notification notification = null;
        RealmSession realmInstance = Archer.getInstance().getRealmSession();
        try {
            // Removes the notification currently shown under this id before the rebuilt one is
            // returned; for handled types this is the thread's shared id.
            cancelNotification(notificationId);
            // getMessageType never returns null, so the string switch cannot throw on a push
            // without a message_type.
            String messageType = getMessageType(message);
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
                    // Unhandled types get the library's default rendering.
                    notification = super.createNotification(message, notificationId);
                    break;
            }
        } finally {
            // The session is closed only after building, since the handlers read stored lists and
            // objects through it.
            realmInstance.close();
        }
        return notification;
    }

    /**
     * A switch the user has never touched counts as enabled.
     */
    private boolean isNotificationEnabled(String notificationType) {
        return preferences.getBoolean(notificationType, true);
    }

    /**
     * Handled types use the id kept in the thread's userId, so pushes on one thread share a
     * notification id.
     * findOrCreate may write a new thread to the store.
     */
    @Override
    public int getNextId(PushMessage message) {
        RealmSession realmInstance = Archer.getInstance().getRealmSession();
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
            return RealmSession.nextNotificationId();
        } finally {
            realmInstance.close();
        }
    }

    public Notification buildSingleUpdate(Update update) {
        return buildSingleUpdate(update, picasso);
    }

    /**
     * The collapsed view shows the campaign title, the preview text and the touch hint as subtext,
     * with the one-item plural as ticker. The expanded view shows the first image, or the preview
     * text when there are no images. Tapping opens CampaignActivity on this update.
     */
    public Notification buildSingleUpdate(Update update, Picasso picasso) {
        String campaignId = update.getCampaign().getId();
        String title = update.getCampaign().getTitle();
        String text = update.getPreviewText();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_updates, 1, 1);
        String touchText = context.getString(R.string.touch_to_view_activity);
        NotificationCompat.Builder builder = createContentBuilder(contentTitle, title, update.getPreviewText(), touchText);
        List<ImageUrl> images = update.getImages();
        if (images.size() > 0) {
            Bitmap bigPicture;
            try {
                String imageUrl = images.get(0).getUrl();
                // Picasso's get() loads the image synchronously on the calling thread. An
                // IOException is logged to Crashlytics and the picture is left null, so the
                // notification is still built.
                bigPicture = picasso.load(imageUrl).get();
            } catch (IOException ex) {
                Crashlytics.log(Log.ERROR, logTag, "Failed to load bigPicture. \n" + ex.toString());
                bigPicture = null;
            }
            createBigPictureStyle(builder)
                    .setSummaryText(touchText)
                    .setBigContentTitle(title)
                    .bigPicture(bigPicture);
        } else {
            createBigTextStyle(builder)
                    .setBigContentTitle(title)
                    .bigText(text)
                    .setSummaryText(touchText);
        }
        // The update id is parsed as an int in attachUpdateIntent, so a non-numeric id throws
        // NumberFormatException.
        attachUpdateIntent(builder, campaignId, title, CampaignActivity.class,
                "campaignUpdate", "Tap Update Notification", update.getId());
        return builder.build();
    }

    /**
     * Grouped form for two or more updates. The list must not be empty, since the campaign id and
     * title come from its first entry. Ticker and title use the plural for the list size, and the
     * inbox style shows at most 8 lines; for example, 11 updates give a title for 11 and the first
     * 8 campaign titles. Tapping opens DrawerActivity with launchWith set to activity.
     */
    public Notification buildUpdatesNotification(List<Update> updates) {
        String campaignId = updates.get(0).getCampaign().getId();
        String title = updates.get(0).getCampaign().getTitle();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_updates, updates.size(), updates.size());
        String touchText = context.getString(R.string.touch_to_view_activities);
        NotificationCompat.Builder builder = createSubtextBuilder(contentTitle, contentTitle, touchText);
        NotificationCompat.InboxStyle inboxStyle = createInboxStyle(builder);
        int maxTexts = Math.min(8, updates.size());
        for (int index = 0; index < maxTexts; index++) {
            inboxStyle.addLine(updates.get(index).getCampaign().getTitle());
        }
        inboxStyle.setSummaryText(touchText);
        inboxStyle.setBigContentTitle(contentTitle);
        attachLaunchIntent(builder, campaignId, title, DrawerActivity.class,
                "activity", "Tap Update Notification");
        return builder.build();
    }

    /**
     * The builder first sets the ticker and title to the one-comment plural and the subtext to the
     * campaign title. The title and text are then replaced by the commenter name and the comment,
     * which the expanded big-text style repeats with the campaign title as summary.
     */
    public Notification buildCommentNotification(Notification2 notification2) {
        String campaignId = notification2.getCampaign().getId();
        String title = notification2.getCampaign().getTitle();
        String contentName = notification2.getName();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_comments, 1, 1);
        NotificationCompat.Builder builder = createContentBuilder(contentTitle, contentTitle, null, title);
        String contentText = notification2.getText();
        builder.setContentTitle(contentName).setContentText(contentText).setStyle(createBigTextStyle(builder)
                .setBigContentTitle(contentName)
                .bigText(contentText)
                .setSummaryText(title));
        attachLaunchIntent(builder, campaignId, title,
                DrawerActivity.class, "comments", "Tap Comment Notification");
        return builder.build();
    }

    /**
     * Like buildUpdatesNotification, except that each of at most 8 lines is the name, a space and
     * the comment, with the name in bold. Names must be non-null, since the bold span ends at the
     * name's length.
     */
    public Notification buildCommentsNotification(List<Notification2> notifications) {
        String campaignId = notifications.get(0).getCampaign().getId();
        String title = notifications.get(0).getCampaign().getTitle();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_comments, notifications.size(), notifications.size());
        NotificationCompat.Builder builder = createSubtextBuilder(contentTitle, contentTitle, title);
        NotificationCompat.InboxStyle inboxStyle = createInboxStyle(builder);
        int maxTexts = Math.min(8, notifications.size());
        for (int index = 0; index < maxTexts; index++) {
            String contentName = notifications.get(index).getName();
            String contentText = notifications.get(index).getText();
            SpannableString text = new SpannableString(contentName + " " + contentText);
            text.setSpan(new StyleSpan(Typeface.BOLD), 0, contentName.length(), 0);
            inboxStyle.addLine(text);
        }
        inboxStyle.setSummaryText(title);
        inboxStyle.setBigContentTitle(contentTitle);
        attachLaunchIntent(builder, campaignId, title,
                DrawerActivity.class, "comments", "Tap Comment Notification");
        return builder.build();
    }

    /**
     * Grouped contribution form: the funds raised from the first entry go in content info, and up
     * to 8 lines come from buildContributionText with amounts included. It plays the app's raw
     * notification sound.
     */
    public Notification buildContributionsNotification(List<FundsUpdate> fundsUpdates) {
        FundsUpdate fundsUpdate = fundsUpdates.get(0);
        String campaignId = fundsUpdate.getCampaign().getId();
        String title = fundsUpdate.getCampaign().getTitle();
        String contentInfo = fundsUpdate.getFundsRaised();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_contributions, fundsUpdates.size(), fundsUpdates.size());
        NotificationCompat.Builder builder = createContentBuilder(contentTitle, contentTitle, null, title).setContentInfo(contentInfo);
        NotificationCompat.InboxStyle inboxStyle = createInboxStyle(builder);
        inboxStyle.setSummaryText(title);
        inboxStyle.setBigContentTitle(contentTitle);
        int maxTexts = Math.min(8, fundsUpdates.size());
        for (int index = 0; index < maxTexts; index++) {
            inboxStyle.addLine(buildContributionText(fundsUpdates.get(index), true));
        }
        attachLaunchIntent(builder, campaignId, title,
                DrawerActivity.class, "contributions", "Tap Contribution Notification");
        // Builds an android.resource URI of the form package/raw/resource-id, which resolves the
        // sound by its numeric id.
        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + R.raw.notification_sound));
        return builder.build();
    }

    /**
     * For a single contribution, the amount moves into the title through the
     * notification_contribution_amount string, so the body text leaves it out (includeAmount is
     * false).
     */
    public Notification buildContributionNotification(FundsUpdate fundsUpdate) {
        String campaignId = fundsUpdate.getCampaign().getId();
        String title = fundsUpdate.getCampaign().getTitle();
        String contentInfo = fundsUpdate.getFundsRaised();
        String contentText = fundsUpdate.getAmount();
        String contentTitle = context.getResources().getQuantityString(R.plurals.notification_new_contributions, 1, 1);
        NotificationCompat.Builder builder = createContentBuilder(contentTitle, contentTitle, null, title)
                .setContentInfo(contentInfo);
        SpannableString contributionText = buildContributionText(fundsUpdate, false);
        String expandedTitle = context.getString(R.string.notification_contribution_amount, contentText);
        builder.setContentTitle(expandedTitle).setContentText(contributionText).setStyle(createBigTextStyle(builder)
                .setBigContentTitle(expandedTitle)
                .bigText(contributionText)
                .setSummaryText(title));
        attachLaunchIntent(builder, campaignId, title, DrawerActivity.class,
                "contributions", "Tap Contribution Notification");
        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + R.raw.notification_sound));
        return builder.build();
    }

    /**
     * The title and ticker are the goal_reached string, the body is the amount formatted into
     * goal_reached_and_counting, and the subtext is the campaign title.
     */
    public Notification buildGoalReachedNotification(AmountUpdate amountUpdate) {
        String campaignId = amountUpdate.getCampaign().getId();
        String title = amountUpdate.getCampaign().getTitle();
        String amount = amountUpdate.getAmount();
        String contentTitle = context.getResources().getString(R.string.goal_reached);
        String text = context.getString(R.string.goal_reached_and_counting, amount);
        NotificationCompat.Builder builder = createSubtextBuilder(contentTitle, contentTitle, text);
        builder.setSubText(title);
        attachLaunchIntent(builder, campaignId, title, DrawerActivity.class,
                "dashboard", "Tap Goal Reached Notification");
        builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + R.raw.notification_sound));
        return builder.build();
    }

    /**
     * Shared base for every notification built here: the app icon and color, dismissed on tap, and
     * only vibration taken from the system defaults. Sound is set separately where needed.
     */
    public NotificationCompat.Builder createBaseBuilder() {
        int defaultColor = context.getResources().getColor(R.color.gogenta);
        return new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_go_notification_white_small)
                .setAutoCancel(true)
                .setColor(defaultColor)
                .setDefaults(Notification.DEFAULT_VIBRATE);
    }

    public NotificationCompat.BigTextStyle createBigTextStyle(NotificationCompat.Builder builder) {
        return new NotificationCompat.BigTextStyle(builder);
    }

    public NotificationCompat.BigPictureStyle createBigPictureStyle(NotificationCompat.Builder builder) {
        return new NotificationCompat.BigPictureStyle(builder);
    }

    public NotificationCompat.InboxStyle createInboxStyle(NotificationCompat.Builder builder) {
        return new NotificationCompat.InboxStyle(builder);
    }

    /**
     * Joins the name, then the amount if includeAmount is set, then the perk title if it is
     * non-empty, with single spaces, and bolds the name. For a 3-character name, amount "$25" and
     * no perk, the text is the name plus " $25", with characters 0 to 3 in bold. The name must be
     * non-null.
     */
    public SpannableString buildContributionText(FundsUpdate fundsUpdate, boolean includeAmount) {
        String contributorName = fundsUpdate.getName();
        String contributionAmount = fundsUpdate.getAmount();
        String perkName = fundsUpdate.getPerkTitle();

        List<String> texts = new ArrayList<>();
        texts.add(contributorName);
        if (includeAmount) {
            texts.add(contributionAmount);
        }
        if (!TextUtils.isEmpty(perkName)) {
            texts.add(perkName);
        }

        SpannableString text = new SpannableString(TextUtils.join(" ", texts));
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, contributorName.length(), 0);
        return text;
    }

    /**
     * A missing message_type becomes the empty string, which falls to the default branches.
     */
    private String getMessageType(PushMessage message) {
        return message.getPushBundle().getString("message_type", "");
    }

    /**
     * storeAndList saves this push and returns the thread's updates. More than one gives the
     * grouped notification; otherwise entry 0 is shown in the single form. Returns null when the
     * user has turned update notifications off.
     */
    private Notification handleUpdate(RealmSession pRealmInstance, PushMessage message) {
        Notification notification = null;
        if (isNotificationEnabled("notificationUpdate")) {
            List<Update> updates = UpdateThread.storeAndList(pRealmInstance, message);
            notification = updates.size() > 1 ?
                    buildUpdatesNotification(updates) : buildSingleUpdate(updates.get(0));
        }
        return notification;
    }

    /**
     * Same pattern as handleUpdate for comments, behind the notificationComment switch.
     */
    private Notification handleComment(RealmSession pRealmInstance, PushMessage message) {
        Notification notification = null;
        if (isNotificationEnabled("notificationComment")) {
            List<Notification2> messages = MessageThread.storeAndList(pRealmInstance, message);
            notification = messages.size() > 1 ?
                    buildCommentsNotification(messages) : buildCommentNotification(messages.get(0));
        }
        return notification;
    }

    /**
     * Same pattern for contributions, behind the notificationContribution switch.
     */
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
     * This flag set makes a tap start the target activity in a fresh task, clearing any existing
     * one. The extras carry the screen to open, the campaign and the analytics labels.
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

    private void attachPendingIntent(Intent intent, NotificationCompat.Builder builder) {
        // Intents with the same target and request code match regardless of extras, so the
        // request code comes from the screen and campaign opened: each notification keeps its own
        // PendingIntent, and FLAG_UPDATE_CURRENT refreshes only that one's extras.
        int requestCode = (intent.getStringExtra("launchWith") + intent.getStringExtra("campaignId")).hashCode();
        // For example, launchWith "comments" and campaignId "42" hash the string "comments42", and
        // a null campaign id hashes "commentsnull".
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
    }

    private void attachLaunchIntent(NotificationCompat.Builder builder, String campaignId, String title, Class klass, String launchWith, String analyticsEvent) {
        attachPendingIntent(createIntent(campaignId, title, klass, launchWith, analyticsEvent), builder);
    }

    /**
     * Adds a CampaignUpdate carrying only the parsed update id, plus the useTopMargin flag, to the
     * common extras. The request code still depends only on the screen and the campaign.
     */
    private void attachUpdateIntent(NotificationCompat.Builder builder, String campaignId, String title, Class klass, String launchWith, String analyticsEvent, String updateId) {
        Intent intent = createIntent(campaignId, title, klass, launchWith, analyticsEvent);
        CampaignUpdate campaignUpdate = new CampaignUpdate();
        campaignUpdate.setId(Integer.parseInt(updateId));
        intent.putExtra("campaignUpdate", campaignUpdate);
        intent.putExtra("useTopMargin", true);
        attachPendingIntent(intent, builder);
    }

    /**
     * Unlike the other handlers, this one reads no preference and always builds a notification
     * from the stored amount update.
     */
    private Notification handleGoalReached(RealmSession pRealmInstance, PushMessage message) {
        AmountUpdate amountUpdate = AmountThread.storeAndGet(pRealmInstance, message);
        return buildGoalReachedNotification(amountUpdate);
    }

    /**
     * The four create*Builder methods each extend the previous one by a single field, set only
     * when its text is non-empty: first the ticker, then the content title, then the content text,
     * then the subtext.
     */
    private NotificationCompat.Builder createTitledBuilder(String contentTitle) {
        NotificationCompat.Builder builder = createBaseBuilder();
        if (!TextUtils.isEmpty(contentTitle)) {
            builder.setTicker(contentTitle);
        }
        return builder;
    }

    private NotificationCompat.Builder createTextBuilder(String contentTitle, String text) {
        NotificationCompat.Builder builder = createTitledBuilder(contentTitle);
        if (!TextUtils.isEmpty(text)) {
            builder.setContentTitle(text);
        }
        return builder;
    }

    private NotificationCompat.Builder createSubtextBuilder(String contentTitle, String text, String subText) {
        NotificationCompat.Builder builder = createTextBuilder(contentTitle, text);
        if (!TextUtils.isEmpty(subText)) {
            builder.setContentText(subText);
        }
        return builder;
    }

    /**
     * The third argument becomes the content text and the fourth becomes the subtext.
     */
    private NotificationCompat.Builder createContentBuilder(String contentTitle, String text, String subText, String contentText) {
        NotificationCompat.Builder builder = createSubtextBuilder(contentTitle, text, subText);
        if (!TextUtils.isEmpty(contentText)) {
            builder.setSubText(contentText);
        }
        return builder;
    }

}
