package com.zenvelix.android;

import android.os.Handler;
import android.os.Looper;

public class MainThreadBus extends com.d.b.b_2 {
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    @Override
    public void a(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.a(event);
        } else {
            // Re-post from the main thread
            mainThreadHandler.post(new Runnable() {
                @Override public void run() {
                    a(event);
                }
            });
        }
    }
}
