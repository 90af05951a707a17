/*
 * Holds the recipes for the shared objects. Gson maps underscore-separated JSON keys to camel-case
 * fields and reads dates through DateTypeAdapter, and a Retrofit converter wraps it. The bus is a
 * MainThreadBus, the service and error handler are built on a bus, and the ApiSession and Picasso
 * wrap an OkHttpClient. Each method returns a new object, and the factory classes call them on
 * every get().
 */
package com.zenvelix.android;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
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
     * With this policy a field such as campaignId reads and writes the JSON key campaign_id.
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

    IGGService provideIggService(Bus bus) {
        return new IGGService(bus);
    }

    Bus provideBus() {
        return new MainThreadBus();
    }

    OkHttpClient provideOkHttpClient() {
        OkHttpClient okHttpClient = new OkHttpClient();

        // Every request through this client passes WebpAcceptInterceptor, including Picasso
        // downloads, because Picasso is handed the same client.
        okHttpClient.interceptors().add(new WebpAcceptInterceptor());
        okHttpClient.setConnectTimeout(30L, TimeUnit.SECONDS);

        // Archer.getInstance() must already be set, which Archer.onCreate does before it builds
        // the component. The cache size is computed from this same directory.
        File httpCacheDirectory = ViewUtils.getCacheDirectory(Archer.getInstance());
        okHttpClient.setCache(new Cache(httpCacheDirectory, ViewUtils.calculateCacheSize(httpCacheDirectory)));

        return okHttpClient;
    }

    ApiSession provideApiSession(OkHttpClient client) {
        return new ApiSession(client);
    }

    Picasso providePicasso(OkHttpClient client) {
        // Needs Archer.getInstance() set, as above. Images are fetched through the given client,
        // so they share its interceptor, timeout and disk cache.
        return new Picasso.Builder(Archer.getInstance()).downloader(new OkHttpDownloader(client)).build();
    }

    ApiErrorHandler provideEventHandler(Bus bus) { return new ApiErrorHandler(bus); }
}
