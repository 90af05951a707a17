/* Stand-in for Urban Airship's Play services check (see com.urbanairship.UAirship): no Play Store here. */
package com.urbanairship.google;

import android.app.Activity;

public class PlayServicesUtils {

    /**
     * Always false here; Urban Airship checks the device.
     */
    public static boolean isGooglePlayStoreAvailable() {
        return false;
    }

    public static void handleAnyPlayServicesError(Activity activity) {
    }
}
