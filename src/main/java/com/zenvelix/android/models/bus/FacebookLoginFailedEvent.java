package com.zenvelix.android.models.bus;

/**
 * This event is sent when a Facebook login fails, carrying the HTTP status code.
 */
public class FacebookLoginFailedEvent {

    /**
     * Stored as given; there is no range check, so any int can arrive.
     */
    private int status;

    public FacebookLoginFailedEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
