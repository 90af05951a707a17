/*
 * Hides one TextView when run, using View.GONE so the view also gives up its layout space.
 */
package com.zenvelix.android.helpers;

import android.view.View;
import android.widget.TextView;

final class HideTextRunnable implements Runnable {

    private final TextView textView;

    HideTextRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.setVisibility(View.GONE);
    }

}
