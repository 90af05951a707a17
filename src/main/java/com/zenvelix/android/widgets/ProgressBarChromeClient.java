/*
 * Mirrors WebView load progress into a ProgressBar by passing each new progress value straight to
 * setProgress.
 */
package com.zenvelix.android.widgets;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.lang.ref.WeakReference;

public class ProgressBarChromeClient extends WebChromeClient {

    /**
     * Held weakly so this client does not keep the bar alive; once the bar is collected, updates
     * are dropped.
     */
    private WeakReference<ProgressBar> progressBarRef;

    public ProgressBarChromeClient(ProgressBar progressBar) {
        progressBarRef = new WeakReference<ProgressBar>(progressBar);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        ProgressBar progress = progressBarRef.get();
        if (progress != null) {
            progress.setProgress(newProgress);
        }
    }

}
