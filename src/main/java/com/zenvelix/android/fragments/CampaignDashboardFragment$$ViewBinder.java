/*
 * Connects a CampaignDashboardFragment to its inflated layout through ButterKnife: bind looks up
 * eight required views by id, casting each to its field's type, and attaches a click listener to
 * the share button; unbind nulls the eight fields so the fragment stops holding views once its
 * layout is torn down.
 */
package com.zenvelix.android.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.zenvelix.android.R;

public class CampaignDashboardFragment$$ViewBinder<T extends CampaignDashboardFragment> implements ButterKnife.ViewBinder<T> {
  public CampaignDashboardFragment$$ViewBinder() {
  }

  @Override
  public void bind(Finder finder, final T target, Object source) {
    // Each lookup fails with its quoted description when the layout lacks the id or holds a view
    // of another type, so a layout change surfaces here rather than as a later
    // NullPointerException.
    target.swipeRefreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_layout_campaign_dashboard, "field 'swipeRefreshLayout'"), R.id.swipe_layout_campaign_dashboard, "field 'swipeRefreshLayout'");
    target.listView = (ListView)finder.castView((View)finder.findRequiredView(source, R.id.campaign_dashboard_listview, "field 'listView'"), R.id.campaign_dashboard_listview, "field 'listView'");
    target.loading = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.loading_campaign_dashboard, "field 'loading'"), R.id.loading_campaign_dashboard, "field 'loading'");
    target.campaignImage = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.campaign_image, "field 'campaignImage'"), R.id.campaign_image, "field 'campaignImage'");
    // campaignImageContainer keeps the plain View type and needs no cast; the fragment only moves
    // it vertically while the list scrolls.
    target.campaignImageContainer = (View)finder.findRequiredView(source, R.id.campaign_image_container, "field 'campaignImageContainer'");
    target.amountRaised = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.campaign_dashboard_amount_raised, "field 'amountRaised'"), R.id.campaign_dashboard_amount_raised, "field 'amountRaised'");
    target.fundingProgress = (ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.campaign_dashboard_funding_progress, "field 'fundingProgress'"), R.id.campaign_dashboard_funding_progress, "field 'fundingProgress'");
    target.raisedOfGoal = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.campaign_dashboard_raised_of_goal, "field 'raisedOfGoal'"), R.id.campaign_dashboard_raised_of_goal, "field 'raisedOfGoal'");
    ((View)finder.findRequiredView(source, R.id.share_fab, "method 'onShareClicked'")).setOnClickListener(new DashboardShareClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // The share button keeps its listener; only the fields are cleared.
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.loading = null;
    target.campaignImage = null;
    target.campaignImageContainer = null;
    target.amountRaised = null;
    target.fundingProgress = null;
    target.raisedOfGoal = null;
  }
}
