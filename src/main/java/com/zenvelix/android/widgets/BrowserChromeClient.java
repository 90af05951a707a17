/*
 * Routes a WebView's chrome events for a CustomWebView. Fullscreen custom views from the page are
 * moved into the owner's fullscreenContainer and taken out again. Page titles and load progress
 * are posted to the owner's bus as events, and geolocation requests become an OK/Cancel dialog.
 * The show and hide callbacks share state through the owner's package-private fields customView,
 * customViewCallback and fullscreenContainer, so onHideCustomView acts only after a successful
 * onShowCustomView has filled them.
 */
package com.zenvelix.android.widgets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenvelix.android.R;
import com.zenvelix.android.models.bus.WebViewProgressChangedEvent;
import com.zenvelix.android.models.bus.WebViewReceivedTitleEvent;

class BrowserChromeClient extends WebChromeClient {

    /**
     * The owner whose fullscreen fields, context and bus every callback uses; parentView, when
     * non-null, is hidden while a custom view is up, and CustomWebView passes itself for both.
     */
    final CustomWebView webView;
    private CustomWebView parentView;

    BrowserChromeClient(CustomWebView webView, CustomWebView view) {
        this.webView = webView;
        parentView = view;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {

        if (parentView != null) {
            parentView.setVisibility(View.GONE);
        }

        // Only one custom view is held at a time: a second request is refused at once by reporting
        // it as hidden, and the current view stays in place.
        if (webView.customView != null) {
            callback.onCustomViewHidden();
        } else {
            webView.fullscreenContainer.addView(view);
            webView.customView = view;
            // The callback is kept so onHideCustomView can tell the page when the view is gone.
            webView.customViewCallback = callback;
            webView.fullscreenContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHideCustomView() {
        // Without a shown custom view this does nothing, so the extra call from
        // CustomWebView.destroy has no effect in that case.
        if (webView.customView != null) {

            webView.customView.setVisibility(View.GONE);
            webView.fullscreenContainer.removeView(webView.customView);
            webView.customView = null;
            webView.fullscreenContainer.setVisibility(View.GONE);
            // The page is told only after the view is detached and the container hidden.
            webView.customViewCallback.onCustomViewHidden();

            if (parentView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    private View loadingView;

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated with no parent on the first request, and the same view is returned on every
        // later call.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(webView.context).inflate(R.layout.webview_progress, null);
        }
        return loadingView;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        // Titles and progress values leave as bus events, so whatever listens on the owner's bus
        // updates the UI rather than this client.
        webView.bus.post(new WebViewReceivedTitleEvent(title));
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        webView.bus.post(new WebViewProgressChangedEvent(newProgress));
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // Each button passes false as the third invoke argument, so the choice is not retained and
        // the origin is asked again on its next request.
        new AlertDialog.Builder(webView.context)
                .setTitle(origin)
                .setMessage("This page would like to use your location.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Dismissing the dialog without a button counts as a refusal, so the callback
                    // is answered on every path.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}
