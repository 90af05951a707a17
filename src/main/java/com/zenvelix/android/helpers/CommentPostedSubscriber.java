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
 * Casts each onNext value to a Retrofit Response, converts its body to IGGCommentResponse with the
 * app's Gson converter, and passes a CommentPostedEvent to callback.
 */
final class c$1 extends Subscriber {
    final Bus callback;

    c$1(Bus eventbus) {
        super();
        callback = eventbus;
    }

    @Override
    public void onNext(Object obj) {
        handleResponse((Response) obj);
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
            callback.post(new CommentPostedEvent(commentResponse.getComment()));
        } catch (ConversionException e) {
            onError(e);
        }
    }
}
