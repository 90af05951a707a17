package com.zenvelix.android;

import com.d.a.ac;
import com.d.a.ad;
import com.d.a.af;
import com.d.a.x;
import com.d.a.y;

import java.io.IOException;

/**
 * Requests whose c() is null go to chain.a unchanged. Others are rebuilt with "Accept" set to
 * "image/webp".
 */
public class WebpAcceptInterceptor implements x {

    @Override
    public af a(y chain) throws IOException {
        ac original = chain.a();

        String url = original.c();
        if (url != null) {
            ad builder = original.g().a(url);
            builder.b("Accept", "image/webp");
            original = builder.a();
        }

        return chain.a(original);
    }
}
