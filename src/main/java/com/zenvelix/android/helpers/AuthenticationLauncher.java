/*
 * Opens the authentication screen for a result and plays a slide-up entry animation while the
 * current screen stays still. Each overload builds the same explicit intent. The fragment overload
 * starts it through the fragment, and the campaign overload also attaches the campaign under the
 * "campaign" extra.
 */
package com.zenvelix.android.helpers;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.zenvelix.android.R;
import com.zenvelix.android.activities.AuthenticationActivity;
import com.zenvelix.android.fragments.BaseFragment;
import com.zenvelix.android.models.Campaign;

public final class AuthenticationLauncher {
        /*
     * Launch authentication activity as modal.
     */
    public static void startAuthenticationForResult(FragmentActivity activity, int requestCode) {
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        activity.startActivityForResult(intent, requestCode);
        // Android applies this transition only to the activity start that immediately precedes it,
        // so it must stay right after startActivityForResult.
        activity.overridePendingTransition(
                R.anim.slide_up,
                R.anim.stay);
    }

    public static void startAuthenticationForResult(BaseFragment fragment, int requestCode) {
        FragmentActivity activity = fragment.getActivity();
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        // Starting through the fragment sends the result to the fragment's onActivityResult rather
        // than only to the host activity's, while the animation still has to be set on the
        // activity.
        fragment.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(
                R.anim.slide_up,
                R.anim.stay);
    }

    public static void startAuthenticationForResult(FragmentActivity activity, int requestCode,
                                                    Campaign campaign) {
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        intent.putExtra("campaign", campaign);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(
                R.anim.slide_up,
                R.anim.stay);
    }

}
