/*
 * Handles the reply to a request that creates a comment. Each response becomes a
 * CommentPostedEvent on the bus given at construction. Any failure, whether from the request or
 * from decoding, is logged with Timber.
 */
package com.zenvelix.android.helpers;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.models.IGGCommentResponse;
import com.zenvelix.android.models.bus.CommentPostedEvent;

import retrofit.client.Response;
import retrofit.converter.ConversionException;

import rx.Subscriber;

import timber.log.Timber;

/**
 * Converts the body of each Retrofit Response to IGGCommentResponse with the
 * app's Gson converter, and posts a CommentPostedEvent on the bus.
 */
final class CommentPostedSubscriber extends Subscriber<Response> {
    final Bus bus;

    /**
     * The bus is fixed for the subscriber's whole life; every decoded comment is posted to it.
     */
    CommentPostedSubscriber(Bus bus) {
        super();
        this.bus = bus;
    }

    @Override
    public void onNext(Response response) {
        handleResponse(response);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Failed to create or process comment");
        // Errors are only logged. The completion handler is empty.
        onCompleted();
    }

    public void handleResponse(Response response) {
        // A body that fails conversion goes to onError instead of being thrown to the caller.
        try {
            IGGCommentResponse commentResponse = (IGGCommentResponse) Archer.getGsonConverter()
                    .fromBody(response.getBody(), IGGCommentResponse.class);
            // The decoded reply's getComment() becomes the event's payload. The decoding uses the
            // app-wide converter obtained from Archer.
            bus.post(new CommentPostedEvent(commentResponse.getComment()));
        } catch (ConversionException e) {
            onError(e);
        }
    }
}
