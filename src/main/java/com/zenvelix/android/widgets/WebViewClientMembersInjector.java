/*
 * Dagger members injector for ProgressWebViewClient. It runs the WebViewClient members injector on
 * the instance, then sets its bus field from the provider, with a fresh provider call per
 * injection. A null instance is rejected with NullPointerException, and create only wraps the
 * constructor.
 */
package com.zenvelix.android.widgets;

import android.webkit.WebViewClient;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewClientMembersInjector implements MembersInjector<ProgressWebViewClient> {
    private final MembersInjector<WebViewClient> webViewClientInjector;
    private final Provider<Bus> busProvider;

    public WebViewClientMembersInjector(
            MembersInjector<WebViewClient> webViewClientInjector,
            Provider<Bus> busProvider) {
        // Checked only when Java assertions are enabled, so a null here can go unnoticed until
        // injectMembers runs.
        assert webViewClientInjector != null;
        this.webViewClientInjector = webViewClientInjector;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    @Override
    public void injectMembers(ProgressWebViewClient instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Supertype members come first, then bus, the @Inject field ProgressWebViewClient posts
        // its completed event to.
        webViewClientInjector.injectMembers(instance);
        instance.bus = busProvider.get();
    }

    public static MembersInjector<ProgressWebViewClient> create(
            MembersInjector<WebViewClient> webViewClientInjector,
            Provider<Bus> busProvider) {
        return new WebViewClientMembersInjector(webViewClientInjector, busProvider);
    }
}
