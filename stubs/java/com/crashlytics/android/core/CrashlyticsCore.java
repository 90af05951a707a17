/* Stand-in for Crashlytics' core kit (see com.crashlytics.android.Crashlytics). */
package com.crashlytics.android.core;

public class CrashlyticsCore {

    public static class Builder {
        /**
         * Ignored here; in Crashlytics, true turns crash reporting off.
         */
        public Builder disabled(boolean disabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
