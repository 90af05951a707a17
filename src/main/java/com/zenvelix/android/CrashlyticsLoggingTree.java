/*
 * Timber tree that starts Crashlytics through Fabric when constructed, then drops verbose, debug
 * and info calls and sends every other call to Crashlytics as a log line, plus a non-fatal report
 * when a throwable is attached.
 */
package com.zenvelix.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

/**
 * Logs logs to Crashlytics. Reports Caught exceptions too
 */
public class CrashlyticsLoggingTree extends Timber.Tree {

    public CrashlyticsLoggingTree(Context context) {
        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();

        Fabric.with(context, new Crashlytics.Builder()
                .core(core)
                .build());
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if ((priority == Log.VERBOSE) || (priority == Log.DEBUG) || (priority == Log.INFO)) {
            return;
        }

        // Custom keys are overwritten by each call, so a crash report carries the last logged
        // priority, tag and message.
        Crashlytics.setInt("priority", priority);
        Crashlytics.setString("tag", tag);
        Crashlytics.setString("message", message);

        Crashlytics.log(priority, tag, message);

        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
