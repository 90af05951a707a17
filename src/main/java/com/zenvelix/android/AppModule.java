package com.zenvelix.android;

import com.d.a.aa;
import com.d.c.ac;
import com.d.c.ad;
import com.d.c.ae;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenvelix.android.helpers.DateTypeAdapter;
import com.zenvelix.android.helpers.ViewUtils;
import com.zenvelix.android.models.ApiSession;
import com.zenvelix.android.models.IGGService;

import java.io.File;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit.converter.GsonConverter;

/**
 * This class provides the objects which are injected into Archer.onCreate() and the other components.
 */
public class AppModule {

    /**
     * JSON names map camelCase fields to snake_case keys, e.g. campaignId matches "campaign_id".
     * Date fields are handled by DateTypeAdapter.
     */
    Gson provideGson() {
        return new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .create();
    }

    GsonConverter provideGsonConverter(Gson gson) {
        return new GsonConverter(gson);
    }

    IGGService provideIggService(com.d.b.b_2 bus) {
        return new IGGService(bus);
    }

    com.d.b.b_2 provideBus() {
        // Each call returns a new MainThreadBus. The same bus is shared only where one provided
        // instance is passed around.
        return new MainThreadBus();
    }

    aa provideOkHttpClient() {
        aa okHttpClient = new aa();

        okHttpClient.u().add(new WebpAcceptInterceptor());
        okHttpClient.a(30L, TimeUnit.SECONDS);

        // Uses Archer.getInstance(), so this must only be called after Archer.onCreate has set the
        // instance.
        File httpCacheDirectory = ViewUtils.getCacheDirectory(Archer.getInstance());
        // The cache size is derived from the chosen directory by ViewUtils.calculateCacheSize.
        okHttpClient.a(new com.d.a.c_2(httpCacheDirectory, ViewUtils.calculateCacheSize(httpCacheDirectory)));

        return okHttpClient;
    }

    ApiSession provideApiSession(aa client) {
        return new ApiSession(client);
    }

    ad provideRestAdapter(aa client) {
        return new ae(Archer.getInstance()).a(new ac(client)).a();
    }

    ApiErrorHandler provideEventHandler(com.d.b.b_2 bus) { return new ApiErrorHandler(bus); }
}
