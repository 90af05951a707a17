/*
 * Abstract activity base that swaps fragments into R.id.fragment_frame with fade animations,
 * optionally on the back stack. The campaign helpers build an argument Bundle and set it on the
 * fragment before passing it to showFragment. The Bundle holds a campaign id, a comment flag, or a
 * Gson-serialized campaign. gson comes from a second component injection in onCreate.
 */
package com.zenvelix.android.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.R;
import com.zenvelix.android.fragments.WebViewFragment;
import com.zenvelix.android.helpers.CampaignHelper;
import com.zenvelix.android.models.Campaign;

public abstract class FragmentNavigationActivity extends BaseActivity {

  Gson gson;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Runs after the BaseActivity injection done in super.onCreate, so gson is set before any
    // helper that serializes a campaign.
    Archer.getInstance().getComponent().inject(this);
  }

  public void showFragment(Fragment fragment, boolean addToBackStack) {
    // Once the activity is finishing, nothing is committed and the fragment is silently dropped.
    if (!isFinishing()) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // Four animations: enter, exit, and the pop-enter and pop-exit used when the back stack is
      // popped.
      transaction
          .setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out);
      transaction.replace(R.id.fragment_frame, fragment);
      if (addToBackStack) {
        // A null entry name means the step can only be popped in order, not by name.
        transaction.addToBackStack(null);
      }
      // Uses plain commit, so calling this after the activity has saved its state throws
      // IllegalStateException.
      transaction.commit();
    }
  }

  public void showCampaignFragmentWithComments(Fragment fragment, boolean addToBackStack,
      String campaignId, boolean isFollowing) {
    Bundle bundle = new Bundle();
    bundle.putString("campaignId", campaignId);
    // Stored as canComment: following the campaign is what allows commenting in the target
    // fragment.
    bundle.putBoolean("canComment", isFollowing);
    showFragmentWithArguments(bundle, fragment, addToBackStack);
  }

  public void showCampaignFragment(Fragment fragment, boolean addToBackStack, String campaignId) {
    Bundle bundle = new Bundle();
    bundle.putString("campaignId", campaignId);
    showFragmentWithArguments(bundle, fragment, addToBackStack);
  }

  private void showFragmentWithArguments(Bundle bundle, Fragment fragment,
      boolean addToBackStack) {
    // Replaces any arguments the fragment already had; the fragment must not be attached yet.
    fragment.setArguments(bundle);
    showFragment(fragment, addToBackStack);
  }

  public void showFragmentWithCampaign(Fragment fragment, boolean addToBackStack,
      Campaign campaign) {
    Bundle bundle = new Bundle();
    // The campaign travels as a JSON string plus its id; a null campaign fails at getId.
    bundle.putString("campaign", CampaignHelper.serializeCampaign(gson, campaign));
    bundle.putString("campaignId", campaign.getId());
    fragment.setArguments(bundle);
    showFragment(fragment, addToBackStack);
  }

  public void showWebViewFragment(String url, int titleResId, boolean isSsl,
      boolean addToBackStack) {
    WebViewFragment webViewFragment = WebViewFragment.newInstance(url, titleResId, isSsl);
    showFragment(webViewFragment, addToBackStack);
  }


}
