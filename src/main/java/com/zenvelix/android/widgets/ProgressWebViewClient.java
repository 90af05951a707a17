/*
 * Web view client that shows a ProgressBar while a page loads and hides it when loading ends. It
 * can send links outside the starting URL to an external app. A page whose URL contains thank_you
 * triggers a completed event on the bus and a restyled action bar. The views and activity are held
 * through weak references, so each callback reads them afresh and skips the work when they are
 * gone.
 */
package com.zenvelix.android.widgets;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.squareup.otto.Bus;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.models.Environment;
import com.zenvelix.android.models.bus.CompletedStatusChangedEvent;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class ProgressWebViewClient extends WebViewClient {

    /**
     * Weak references let the screen be collected while the WebView still holds this client; every
     * use null-checks the result.
     */
    protected WeakReference<ProgressBar> progressBarRef;
    protected WeakReference<ActionBar> actionBarRef;
    protected WeakReference<FragmentActivity> activityRef;
    protected String url;
    protected boolean openExternally;
    @Inject Bus bus;

    public ProgressWebViewClient(String url, ProgressBar progressBar, ActionBar actionBar, boolean openInBrowser, FragmentActivity ctx) {
        // Fills the @Inject field bus, which onPageFinished posts to.
        Archer.getInstance().getComponent().inject(this);
        progressBarRef = new WeakReference<ProgressBar>(progressBar);
        actionBarRef = new WeakReference<ActionBar>(actionBar);
        activityRef = new WeakReference<FragmentActivity>(ctx);
        this.url = url;
        this.openExternally = openInBrowser;
    }

    /**
     * Overriding this method gives us the option of opening links inside the current webview or opening it up
     * in an external browser instead. A link is opened in an external browser if the original url does not
     * start with it and the client has been marked with <code>openExternally</code>.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean rc = false;
        // A link stays inside when the starting url begins with it: for a start of /shop/cart, a
        // link to /shop stays, while /help leaves when openExternally is set; a null starting url
        // keeps every link inside.
        if (this.url != null && !this.url.startsWith(url) && openExternally) {
            FragmentActivity activity = activityRef.get();
            if (activity != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
            // Returning true means the WebView does not load the link itself, even when no
            // activity was left to start the intent.
            rc = true;
        }

        return rc;
    }

    /**
     * Callback when page is done loading
     */
    @Override
    public void onPageFinished(WebView view, String url) {

        ActionBar actionBar = actionBarRef.get();
        // The completion page is recognised by thank_you anywhere in its URL; an empty or null URL
        // never matches.
        if (!TextUtils.isEmpty(url) && url.contains("thank_you")) {

            // The completed event is posted only while the action bar is still alive, together
            // with clearing the title and switching the up indicator to a cancel icon.
            if (actionBar != null) {
                bus.post(new CompletedStatusChangedEvent(true));
                actionBar.setTitle("");
                actionBar.setHomeAsUpIndicator(R.drawable.ic_action_cancel_white);
            }
        }

        // Hidden on every finished page, undoing the show in onPageStarted.
        ProgressBar progress = progressBarRef.get();
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Callback when page starts loading
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        ProgressBar progress = progressBarRef.get();
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view,
                                          HttpAuthHandler handler, String host, String realm) {

        // Only the test and stage environments get credentials; in any other environment no call
        // is made on the handler.
        if (Environment.getInstance().getType().equals("test") || Environment.getInstance().getType().equals
                ("stage")) {
            handler.proceed("HTTP_AUTH_USER_PLACEHOLDER", "HTTP_AUTH_PASSWORD_PLACEHOLDER");

        }
    }
}
