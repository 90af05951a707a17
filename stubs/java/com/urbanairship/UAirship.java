/*
 * Stand-in for the Urban Airship push SDK (not served by any registry here): takeOff hands the
 * ready callback a shared instance whose PushManager keeps the app's notification factory.
 */
package com.urbanairship;

import android.app.Application;

import com.urbanairship.push.PushManager;

public class UAirship {

    private static UAirship shared;

    private final PushManager pushManager = new PushManager();

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    /**
     * The options are ignored here; Urban Airship takes the app key and secret from them.
     */
    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback callback) {
        shared = new UAirship();
        if (callback != null) {
            callback.onAirshipReady(shared);
        }
    }

    public static UAirship shared() {
        if (shared == null) {
            throw new IllegalStateException("takeOff must be called first");
        }
        return shared;
    }

    public PushManager getPushManager() {
        return pushManager;
    }
}
