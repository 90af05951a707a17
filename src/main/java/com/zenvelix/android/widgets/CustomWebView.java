/*
 * Builds a WebView that lives inside its own view tree. setup inflates a layout holding a main
 * content frame, which receives this view, and a sibling fullscreen frame, then wraps both in a
 * plain FrameLayout returned by getLayout. Callers therefore add that layout to the screen rather
 * than the web view. A BrowserChromeClient moves fullscreen page content into the sibling frame
 * using the package-private fields here, and context and bus are shared with it for dialogs and
 * events.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.zenvelix.android.R;

/**
 * A {@link android.webkit.WebView} that places itself inside a {@link android.widget.FrameLayout} layout
 * (see {@link #getLayout()}).
 * <p/>
 * The layout is needed to support the WebChromeClient's onShowCustomView and onHideCustomView
 * methods, which show custom views in a fullscreen container.
 */
public class CustomWebView extends WebView {

    // fill the parent
    static final FrameLayout.LayoutParams matchParentParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private BrowserChromeClient chromeClient;

    private FrameLayout mainContent;
    private FrameLayout contentRoot;

    /**
     * Outermost wrapper handed out by getLayout; contentRoot is its only child.
     */
    private FrameLayout container;

    Context context;
    Bus bus;

    /**
     * Written only by BrowserChromeClient: the page's current fullscreen view and its callback,
     * with customView null when none is shown.
     */
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    FrameLayout fullscreenContainer;

    private void setup(Context context, Bus bus) {

        this.bus = bus;
        this.context = context;
        container = new FrameLayout(context);

        // Inflated with no parent, so the root's own layout params are dropped; the addView below
        // supplies match-parent params instead.
        contentRoot = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.webview_browser, null);
        mainContent = (FrameLayout) ButterKnife.findById(contentRoot, R.id.main_content);
        fullscreenContainer = (FrameLayout) ButterKnife.findById(contentRoot, R.id.fullscreen_custom_content);

        // Passing this twice makes the web view both the owner of the fullscreen state and the
        // view hidden while fullscreen content is shown.
        chromeClient = new BrowserChromeClient(this, this);

        container.addView(contentRoot, matchParentParams);

        WebSettings webSettings = getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false); // hide the on-screen zoom controls
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSaveFormData(true);
        webSettings.setJavaScriptEnabled(true);
        setWebChromeClient(chromeClient);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        setWebViewClient(new WebViewClient());
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webSettings.setDomStorageEnabled(true);

        mainContent.addView(this);
    }

    public CustomWebView(Context context, Bus bus) {
        super(context);
        setup(context, bus);
    }

    public FrameLayout getLayout() {
        return container;
    }

    @Override
    public void destroy() {
        // Order matters: any fullscreen view is removed and its callback answered before the view
        // is detached from mainContent and the underlying WebView destroyed.
        chromeClient.onHideCustomView();
        mainContent.removeView(this);
        removeAllViews();
        super.destroy();
    }
}
