/*
 * Makes every Otto post deliver on the main thread, forwarding off-thread posts through a Handler
 * bound to the main looper.
 */
package com.zenvelix.android;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;

public class MainThreadBus extends Bus {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Re-post from the main thread
            mainThreadHandler.post(new Runnable() {
                @Override public void run() {
                    // Running again on the main thread, this call passes the looper check and
                    // reaches super.post.
                    post(event);
                }
            });
        }
    }
}
