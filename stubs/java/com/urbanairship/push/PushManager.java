/* Stand-in for Urban Airship's PushManager (see com.urbanairship.UAirship). */
package com.urbanairship.push;

import com.urbanairship.push.notifications.DefaultNotificationFactory;

public class PushManager {

    private DefaultNotificationFactory notificationFactory;
    private boolean userNotificationsEnabled;

    public void setNotificationFactory(DefaultNotificationFactory factory) {
        this.notificationFactory = factory;
    }

    /**
     * Null until set here; Urban Airship's PushManager starts with a default factory.
     */
    public DefaultNotificationFactory getNotificationFactory() {
        return notificationFactory;
    }

    public void setUserNotificationsEnabled(boolean enabled) {
        this.userNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return userNotificationsEnabled;
    }
}
