/*
 * API error event for an unprocessable-entity response that exposes the HTTP status and reports
 * the app's auth_error string as its message.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

import retrofit.RetrofitError;

public class UnprocessableEntityErrorEvent extends ApiErrorEvent {
    /**
     * Resolved from the application instance when the event is constructed.
     */
    private String message = Archer.getInstance().getString(R.string.auth_error);

    public UnprocessableEntityErrorEvent(RetrofitError error) {
        super(error);
    }

    public int getStatus() {
        return getError().getResponse().getStatus();
    }

    @Override
    public String getMessage() {
        return message;
    }
}
