/*
 * Loads a URL into a WebView with JavaScript enabled. ProgressWebViewClient receives the starting
 * URL, progress bar, action bar and openExternally flag; ProgressBarChromeClient drives the
 * progress bar. Through Expirable, the host can step back through the page history before leaving
 * the screen.
 */
package com.zenvelix.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zenvelix.android.R;
import com.zenvelix.android.interfaces.Expirable;
import com.zenvelix.android.widgets.ProgressBarChromeClient;
import com.zenvelix.android.widgets.ProgressWebViewClient;

/**
 * A web page in the app, e.g. the contribution checkout or a campaign's story. With
 * openExternally, links off the page open in the browser. Back goes back in the page's history first.
 */
public class WebViewFragment extends BaseFragment implements Expirable {

    /**
     * Kept so isExpired can step back. Null until onCreateView runs.
     */
    private WebView webView;

    /**
     * All three values go into the arguments so they survive fragment recreation. onCreateView and
     * getTitleResId read them back.
     */
    public static WebViewFragment newInstance(String url, int titleResId, boolean openExternally) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("titleResId", titleResId);
        args.putBoolean("openExternally", openExternally);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        String url = getArguments().getString("url");
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.webview_progress_bar);
        webView = (WebView) view.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ProgressWebViewClient(url, progressBar, createActionBar(),
                getArguments().getBoolean("openExternally"), getActivity()));
        webView.setWebChromeClient(new ProgressBarChromeClient(progressBar));
        webView.loadUrl(url);
        return view;
    }

    @Override
    int getTitleResId() {
        // Returns the id passed to newInstance, or 0 when the argument is missing.
        return getArguments().getInt("titleResId");
    }

    @Override
    public boolean isExpired() {
        // Returns true after stepping back one page, so the host stops there. Returns false when
        // there is no history or no view yet, so Back proceeds normally.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }
}
