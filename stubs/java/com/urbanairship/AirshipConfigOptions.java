/* Stand-in for Urban Airship's config options (see UAirship). */
package com.urbanairship;

import android.content.Context;

public class AirshipConfigOptions {

    public boolean inProduction;

    /**
     * Ignores the context; Urban Airship loads these from airshipconfig.properties.
     */
    public static AirshipConfigOptions loadDefaultOptions(Context context) {
        return new AirshipConfigOptions();
    }
}
