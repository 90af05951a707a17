/*
 * Stand-in for Urban Airship's BaseIntentReceiver (see com.urbanairship.UAirship): a broadcast
 * receiver that hands push events, named by the actions below, to its callbacks.
 */
package com.urbanairship.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class BaseIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_CHANNEL_REGISTERED = "com.urbanairship.stub.CHANNEL_REGISTERED";
    public static final String ACTION_PUSH_RECEIVED = "com.urbanairship.stub.PUSH_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "com.urbanairship.stub.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_DISMISSED = "com.urbanairship.stub.NOTIFICATION_DISMISSED";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushMessage message = new PushMessage(intent.getExtras());
        int id = intent.getIntExtra("notificationId", -1);
        // onBackgroundPushReceived and onNotificationActionOpened are never called here, while
        // Urban Airship calls them for pushes arriving in the background and for notification
        // button taps.
        if (ACTION_CHANNEL_REGISTERED.equals(action)) {
            String channel = intent.getStringExtra("channelId");
            if (channel == null) {
                onChannelRegistrationFailed(context);
            } else {
                onChannelRegistrationSucceeded(context, channel);
            }
        } else if (ACTION_PUSH_RECEIVED.equals(action)) {
            onPushReceived(context, message, id);
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotificationOpened(context, message, id);
        } else if (ACTION_NOTIFICATION_DISMISSED.equals(action)) {
            onNotificationDismissed(context, message, id);
        }
    }

    protected abstract void onChannelRegistrationSucceeded(Context context, String channelId);

    protected abstract void onChannelRegistrationFailed(Context context);

    protected abstract void onPushReceived(Context context, PushMessage message, int notificationId);

    protected abstract void onBackgroundPushReceived(Context context, PushMessage message);

    protected abstract boolean onNotificationOpened(Context context, PushMessage message, int notificationId);

    protected abstract boolean onNotificationActionOpened(Context context, PushMessage message, int notificationId, String buttonId, boolean isForeground);

    protected void onNotificationDismissed(Context context, PushMessage message, int notificationId) {
    }
}
