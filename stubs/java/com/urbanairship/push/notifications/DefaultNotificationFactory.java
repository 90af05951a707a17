/* Stand-in for Urban Airship's DefaultNotificationFactory (see com.urbanairship.UAirship). */
package com.urbanairship.push.notifications;

import android.app.Notification;
import android.content.Context;

import com.urbanairship.push.PushMessage;
import com.urbanairship.util.NotificationIDGenerator;

public class DefaultNotificationFactory {

    private final Context context;

    public DefaultNotificationFactory(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** A plain notification showing the push's alert text, none without one. */
    public Notification createNotification(PushMessage message, int notificationId) {
        if (message.getAlert() == null) {
            return null;
        }
        // Sets only the text and the app icon; Urban Airship's factory also adds a title and a
        // big-text style.
        return new Notification.Builder(context)
                .setContentText(message.getAlert())
                .setSmallIcon(context.getApplicationInfo().icon)
                .build();
    }

    public int getNextId(PushMessage message) {
        return NotificationIDGenerator.nextID();
    }
}
