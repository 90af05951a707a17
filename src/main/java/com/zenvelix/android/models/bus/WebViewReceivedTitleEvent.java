package com.zenvelix.android.models.bus;

/**
 * Event that is broadcasted whenever a WebView received its title.
 */
public class WebViewReceivedTitleEvent {

    /**
     * Kept as given, so getTitle may return null or an empty string.
     */
    private String title;

    public String getTitle() {
        return title;
    }

    public WebViewReceivedTitleEvent(String title) {
        this.title = title;
    }

}
