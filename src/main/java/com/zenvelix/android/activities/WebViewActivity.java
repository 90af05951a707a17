/*
 * Shows a web page in a fragment under a toolbar. start passes in the page's URL, title resource
 * and intent flag as extras. The fragment is created only on first launch, and back presses are
 * ignored while that fragment reports it has expired.
 */
package com.zenvelix.android.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zenvelix.android.R;
import com.zenvelix.android.interfaces.Expirable;

public class WebViewActivity extends FragmentNavigationActivity {

    @Bind(R.id.toolbar) Toolbar toolbar;

    /**
     * The three extras written here are the ones onCreate reads back under the same keys.
     */
    public static void start(Context context, String url, int titleId, boolean useActionViewIntent) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titleId", titleId);
        intent.putExtra("useActionViewIntent", useActionViewIntent);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String url = intent.getStringExtra("url");
            // A missing title falls back to the app name and a missing flag to false, while a
            // missing URL stays null.
            int titleId = intent.getIntExtra("titleId", R.string.app_name);
            boolean useActionViewIntent = intent.getBooleanExtra("useActionViewIntent", false);

            showWebViewFragment(url, titleId, useActionViewIntent, false);
        }
    }

    @Override public boolean onCreateOptionsMenu(final Menu menu) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back_white);
        return true;
    }

    @Override public String getRequestUrl() {
        return "Web View";
    }

    @Override public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        if (fragment != null) {
            // Only a fragment implementing Expirable can block back. Any other fragment, or no
            // fragment at all, gets the default behavior.
            if (fragment instanceof Expirable && ((Expirable) fragment).isExpired()) {
                return;
            }
        }

        // default behavior
        super.onBackPressed();
    }
}
