/*
 * Shows one TextView when run by making it VISIBLE, reversing what HideTextRunnable does.
 */
package com.zenvelix.android.helpers;

import android.view.View;
import android.widget.TextView;

final class ShowTextRunnable implements Runnable {

    private final TextView textView;

    ShowTextRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void run() {
        textView.setVisibility(View.VISIBLE);
    }
}
