package com.zenvelix.android.adapters.rows;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import java.util.List;

/**
 * A callback that finds the largest TextView in a list and uses its height as the height to
 * apply to the others
 */
public class HeightSyncListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Must be non-empty, and all views must share one tree, because the observer is taken from the
     * first view.
     */
    private List<TextView> textViews;

    public HeightSyncListener(List<TextView> textViews) {
        this.textViews = textViews;
    }

    /**
     * Runs once. Example: heights 40, 60 and 55 all become 60. If every height is 0, they all stay
     * 0.
     */
    @Override
    public boolean onPreDraw() {
        int largestHeight = -1;
        for (TextView v : textViews) {
            int viewHeight = v.getHeight();
            if (viewHeight > largestHeight) {
                largestHeight = viewHeight;
            }
        }

        for (TextView v : textViews) {
            v.setHeight(largestHeight);
        }

        ViewTreeObserver observer = textViews.get(0).getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        }
        // Returning false cancels this drawing pass, so the frame is drawn again with the
        // equalised heights.
        return false;
    }
}
