/*
 * Turns a failed Retrofit request into an event on the shared Otto bus, then returns the same
 * RetrofitError so Retrofit still reports the failure to the caller. The checks run in a fixed
 * order: connectivity first, then network-level failures, then interrupted I/O, and only then the
 * HTTP status. A 401 signs the user out, 409 and 422 map to their own events, and any other
 * status, or a failure while reading it, becomes a generic ApiErrorEvent.
 */
package com.zenvelix.android;

import com.squareup.otto.Bus;
import com.zenvelix.android.helpers.AccessTokenStore;
import com.zenvelix.android.models.MessageValidationException;
import com.zenvelix.android.models.bus.ApiErrorEvent;
import com.zenvelix.android.models.bus.AuthenticationErrorEvent;
import com.zenvelix.android.models.bus.CampaignSaveConflictEvent;
import com.zenvelix.android.models.bus.NoHostErrorEvent;
import com.zenvelix.android.models.bus.NoInternetConnectionEvent;
import com.zenvelix.android.models.bus.SignOutEvent;
import com.zenvelix.android.models.bus.ValidationErrorEvent;

import java.io.InterruptedIOException;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import timber.log.Timber;

public class ApiErrorHandler implements ErrorHandler {

    private final Bus bus;

    public ApiErrorHandler(Bus bus) {
        this.bus = bus;
    }

    @Override public Throwable handleError(RetrofitError error) {
        // Connectivity is checked before the error kind, so an offline device yields only
        // NoInternetConnectionEvent, whatever the failure was.
        if (!Archer.getInstance().isNetworkAvailable()) {
            bus.post(new NoInternetConnectionEvent());
        } else {
            if (error.getKind().equals(RetrofitError.Kind.NETWORK)) {
                bus.post(new NoHostErrorEvent(error.getUrl()));
            } else if ((error.getCause() != null) && (error.getCause().getClass() == InterruptedIOException.class)) {
                Timber.e(error.getCause(), "The kind of error is %s with message %s on url %s", error.getKind(), error.getMessage(), error.getUrl());
            } else {

                try {
                    switch (error.getResponse().getStatus()) {
                        case 401:
                            // Tokens are cleared before either event is posted, so subscribers run
                            // after the stored tokens are gone.
                            AccessTokenStore.clearTokens();
                            bus.post(new SignOutEvent());
                            bus.post(new AuthenticationErrorEvent(error));
                            break;

                        case 409:
                            bus.post(new CampaignSaveConflictEvent());
                            break;

                        case 422:
                            // Building ValidationErrorEvent can throw MessageValidationException;
                            // that case is logged and posted as a generic ApiErrorEvent instead.
                            try {
                                bus.post(new ValidationErrorEvent(error));
                            } catch (MessageValidationException mve) {
                                Timber.e(mve, mve.getMessage());
                                bus.post(new ApiErrorEvent(error));
                            }
                            break;

                        default:
                            Timber.e(error.getCause(), "The kind of error is %s with message %s on url %s", error.getKind(), error.getMessage(), error.getUrl());
                            bus.post(new ApiErrorEvent(error));
                    }
                } catch (Exception e) {
                    Timber.e(e, "The kind of error is %s with message %s on url %s", error.getKind(), error.getMessage(), error.getUrl());
                    bus.post(new ApiErrorEvent(error));
                }
            }
        }

        return error;
    }
}
