package com.zenvelix.android;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.Interceptor;

import java.io.IOException;

/**
 * Requests whose urlString() is null go to chain.proceed unchanged. Others are rebuilt with "Accept" set to
 * "image/webp".
 */
public class WebpAcceptInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        String url = original.urlString();
        if (url != null) {
            Request.Builder builder = original.newBuilder().url(url);
            builder.header("Accept", "image/webp");
            original = builder.build();
        }

        return chain.proceed(original);
    }
}
