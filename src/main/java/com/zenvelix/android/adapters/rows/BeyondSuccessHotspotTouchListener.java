/*
 * Keeps the ripple on a forever-funding header under the finger by moving the container
 * foreground's hotspot on each touch, before normal touch handling goes on. @TargetApi only
 * silences the lint check, and setHotspot exists from Lollipop onward, so the listener must only
 * be attached on those versions.
 */
package com.zenvelix.android.adapters.rows;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvelix.android.R;

/**
 * Attached only to beyond_success_container, so the lookup in onTouch finds the touched view
 * itself. That view needs a foreground drawable, or getForeground returns null.
 */
class BeyondSuccessHotspotTouchListener implements View.OnTouchListener {

            final ForeverFundingHeaderRow row;

            BeyondSuccessHotspotTouchListener(final ForeverFundingHeaderRow row) {
                this.row = row;
            }

            // Moves the foreground ripple hotspot to the touch point
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((FrameLayout)view.findViewById(R.id.beyond_success_container)).getForeground().setHotspot(motionEvent.getX(), motionEvent.getY());

                // Returning false leaves the event unconsumed, so the press, ripple and click
                // still happen.
                return false;
            }
        }
