package com.zenvelix.android;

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

public class ApiErrorHandler implements ErrorHandler {

    private final com.d.b.b_2 bus;

    public ApiErrorHandler(com.d.b.b_2 bus) {
        this.bus = bus;
    }

    /**
     * Always returns the original error, whatever event was posted.
     */
    @Override public Throwable handleError(RetrofitError error) {
        // Connectivity is checked first. When offline, only NoInternetConnectionEvent is posted,
        // whatever the error kind.
        if (!Archer.getInstance().isNetworkAvailable()) {
            bus.a(new NoInternetConnectionEvent());
        } else {
            if (error.getKind().equals(RetrofitError.Kind.NETWORK)) {
                bus.a(new NoHostErrorEvent(error.getUrl()));
            } else if ((error.getCause() != null) && (error.getCause().getClass() == InterruptedIOException.class)) {
                g.a.a_2.a(error.getCause(), "The kind of error is %s with message %s on url %s", error.getKind(), error.getMessage(), error.getUrl());
            } else {

                // Any exception here, including one from a null getResponse(), falls to the catch
                // and becomes an ApiErrorEvent.
                try {
                    switch (error.getResponse().getStatus()) {
                        case 401:
                            // Tokens are cleared before the events go out, so handlers already see
                            // the signed-out state.
                            AccessTokenStore.clearTokens();
                            bus.a(new SignOutEvent());
                            bus.a(new AuthenticationErrorEvent(error));
                            break;

                        case 409:
                            bus.a(new CampaignSaveConflictEvent());
                            break;

                        case 422:
                            try {
                                bus.a(new ValidationErrorEvent(error));
                            } catch (MessageValidationException mve) {
                                g.a.a_2.a(mve, mve.getMessage());
                            }
                            break;

                        default:
                            g.a.a_2.a(error.getCause(), "The kind of error is %s with message %s on url %s", error.getKind(), error.getMessage(), error.getUrl());
                            bus.a(new ApiErrorEvent(error));
                    }
                } catch (Exception e) {
                    g.a.a_2.a(e, "The kind of error is %s with message %s on url %s", error.getKind(), error.getMessage(), error.getUrl());
                    bus.a(new ApiErrorEvent(error));
                }
            }
        }

        return error;
    }
}
