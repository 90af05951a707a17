/*
 * Plays a campaign's main video full screen in a web view that is built in code. onCreate parses
 * the campaign from the intent extras. It then either restores the web view's saved state or loads
 * a generated page whose iframe embeds the video. Lifecycle callbacks are passed on to the web
 * view, and the first tap on it is reported to analytics as a play. The back key destroys the web
 * view and nulls it before finishing, which is why every later callback checks for null.
 */
package com.zenvelix.android.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import javax.inject.Inject;

import com.google.gson.Gson;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.helpers.AnalyticsTracker;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.models.Campaign;
import com.zenvelix.android.models.bus.WebViewProgressChangedEvent;
import com.zenvelix.android.models.bus.WebViewReceivedTitleEvent;
import com.zenvelix.android.widgets.CustomWebView;

public class FullscreenVideoActivity extends BaseActivity implements View.OnTouchListener {

  @Inject Gson gson;
  @Inject Bus bus;

  private CustomWebView webView;

  /**
   * Raw screen position of the last finger-down on the web view. It is compared with the finger-up
   * position to tell a tap from a drag.
   */
  private float touchDownX = 0;
  private float touchDownY = 0;
  /**
   * Set by the first tap, so the play event is tracked at most once for this activity instance.
   */
  private boolean videoPlayed = false;

  private Campaign campaign;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Archer.getInstance().getComponent().inject(this);

    webView = new CustomWebView(FullscreenVideoActivity.this, bus);
    webView.setId(R.id.fullscreenVideoId);
    webView.setOnTouchListener(this);

    Bundle extras = getIntent().getExtras();

    // The campaign arrives as a string under "campaign" and is parsed with the injected Gson.
    campaign = CampaignHelper.parseCampaign(gson, extras.getString("campaign"));

    // After recreation the web view gets back its saved state instead of the page being built
    // again.
    if (savedInstanceState != null) {
      webView.restoreState(savedInstanceState);
    } else {
      String campaignUrl = CampaignHelper.getCampaignUrl(campaign);
      // The campaign URL serves as the page's base URL, and an empty history URL is passed.
      webView.loadDataWithBaseURL(campaignUrl, buildHtml(), "text/html", "UTF-8", "");
    }

    setContentView(webView.getLayout());
  }

  /**
   * Builds a black page that fills the viewport and holds an autoplaying player iframe for the
   * "vimeo" or "youtube" type. Any other type keeps only the opening wrapper, and the closing tags
   * then make an empty black page.
   */
  private String buildHtml() {
    String html =
        "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML Basic 1.1//EN\" \"http://www.w3.org/TR/xhtml-basic/xhtml-basic11.dtd\"><html style=\"background-color:#000000;\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head><body style=\"margin: 0;padding: 0;\"><div id=\"root\" style=\"position:fixed;width:100%;height:100%;\">";
    if (campaign.getMainVideoInfo().getType().equals("vimeo")) {
      // Query parameters are joined with &amp; because they sit inside an HTML attribute, where
      // the browser reads it back as a plain &.
      html = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML Basic 1.1//EN\" \"http://www.w3.org/TR/xhtml-basic/xhtml-basic11.dtd\"><html style=\"background-color:#000000;\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head><body style=\"margin: 0;padding: 0;\"><div id=\"root\" style=\"position:fixed;width:100%;height:100%;\">"
          + "<iframe "
          + "id=\"player\" "
          + "class=\"i-video js-vimeo\" "
          + "frameborder=\"0\" "
          + "scrolling=\"no\" "
          + "style=\""
          + "display:block;"
          + "border:none;"
          + "width:100%; "
          + "height:100%;"
          + "\" "
          + "src=\""
          + "https://player.vimeo.com/video/"
          + campaign.getMainVideoInfo().getId()
          + "?"
          + "api=1"
          + "&amp;"
          + "player_id=player"
          + "&amp;"
          + "autoplay=1"
          + "&amp;"
          + "title=0"
          + "&amp;"
          + "byline=0"
          + "&amp;"
          + "portrait=0"
          + "\" "
          + "webkitallowfullscreen "
          + "mozallowfullscreen "
          + "allowfullscreen"
          + "></iframe>";
    } else if (campaign.getMainVideoInfo().getType().equals("youtube")) {
      html = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML Basic 1.1//EN\" \"http://www.w3.org/TR/xhtml-basic/xhtml-basic11.dtd\"><html style=\"background-color:#000000;\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"></head><body style=\"margin: 0;padding: 0;\"><div id=\"root\" style=\"position:fixed;width:100%;height:100%;\">"
          + "<iframe "
          + "id=\"player\" "
          + "class=\"i-video js-youtube\" "
          + "frameborder=\"0\" "
          + "allowfullscreen=\"1\" "
          + "title=\"YouTube video player\" "
          + "style=\""
          + "display:block;"
          + "border:none;"
          + "width:100%;"
          + "height:100%;"
          + "\" "
          + "src=\""
          + "https://www.youtube.com/embed/"
          + campaign.getMainVideoInfo().getId()
          + "?"
          + "showinfo=0"
          + "&amp;"
          + "autoplay=1"
          + "&amp;"
          + "hl=en_US"
          + "&amp;"
          + "version=3"
          + "&amp;"
          + "rel=0"
          + "&amp;"
          + "fs=1"
          + "&amp;"
          + "wmode=opaque"
          + "&amp;"
          + "fmt=18"
          + "&amp;"
          + "enablejsapi=1"
          + "&amp;"
          + "origin=https%3A%2F%2Fwww.crowdfund.example"
          + "\""
          + "></iframe>";
    }
    html += "</div></body></html>";
    return html;
  }

  @Override protected void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    if (webView != null) {
      // Writes into the same bundle that onCreate later hands to restoreState.
      webView.saveState(savedInstanceState);
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (webView != null) {
      webView.onPause();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    if (webView != null) {
      webView.onResume();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (null != webView) {
      webView.destroy();
    }
  }

  /**
   * Treats a short touch as a play. ACTION_DOWN records the start point, and an ACTION_UP less
   * than 10 pixels away on both axes tracks one event. For example, down at (100, 200) and up at
   * (105, 208) counts as a tap, but up at (100, 215) does not. Returning false lets the web view
   * still handle the touch, so the player gets it too.
   */
  @Override public boolean onTouch(View v, MotionEvent event) {
    if (null != webView) {
      if (v.getId() == webView.getId()) {
        if (!videoPlayed) {
          if (event.getAction() == MotionEvent.ACTION_UP
              && Math.abs(event.getRawX() - touchDownX) < 10
              && Math.abs(event.getRawY() - touchDownY) < 10) {
            videoPlayed = true;
            AnalyticsTracker.trackCampaignEvent("Campaign", "Play Video", campaign);
          } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getRawX();
            touchDownY = event.getRawY();
          }
        }
      }
    }
    return false;
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean result = false;
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (null != webView) {
        webView.destroy();
        // Nulling the field makes the null checks in the callbacks that run after finish skip the
        // destroyed view.
        webView = null;
      }

      finish();
      result = true;
    } else {
      result = super.onKeyDown(keyCode, event);
    }

    return result;
  }

  @Override public String getRequestUrl() {
    return "Campaign Fullscreen Video";
  }

  @Subscribe public void onReceivedTitle(WebViewReceivedTitleEvent e) {
    setTitle(e.getTitle());
  }

  @Subscribe public void onProgressChanged(WebViewProgressChangedEvent e) {
    // Window progress runs from 0 to 10000, so a progress of 0 to 100 is scaled by 100. For
    // example, 45 becomes 4500.
    getWindow().setFeatureInt(Window.FEATURE_PROGRESS, e.getProgress() * 100);
  }
}
