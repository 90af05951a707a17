package com.zenvelix.android.models.bus;

/**
 * Event that is broadcasted whenever a WebView updates its progress (loading).
 */
public class WebViewProgressChangedEvent {

    /**
     * Stored exactly as passed. The constructor applies no range check.
     */
    private int progress;

    /**
     * @return progress WebView's current progress
     */
    public int getProgress() {
        return progress;
    }

    public WebViewProgressChangedEvent(int progress) {
        this.progress = progress;
    }

}
