/* Stand-in for Fabric, which starts the Crashlytics kit (see com.crashlytics.android.Crashlytics). */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Starts no kits, unlike Fabric.
     */
    public static void with(Context context, Object... kits) {
    }
}
