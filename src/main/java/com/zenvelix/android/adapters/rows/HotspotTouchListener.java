/*
 * Touch listener that places the foreground drawable's hotspot on a card's image overlay at each
 * touch coordinate.
 */
package com.zenvelix.android.adapters.rows;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvelix.android.R;

public class HotspotTouchListener implements View.OnTouchListener {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Make the ripple move from where you touch
        FrameLayout overlay = (FrameLayout) v.findViewById(R.id.campaign_card_image_overlay);
        overlay.getForeground().setHotspot(event.getX(), event.getY());

        // Returning false leaves the event unconsumed, so the view's normal pressed state and
        // click handling still run.
        return false;
    }
}
