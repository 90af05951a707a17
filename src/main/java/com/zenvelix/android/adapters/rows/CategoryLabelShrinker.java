/*
 * Runnable that checks a followed-category cell's label after it is laid out and, if the label
 * wrapped, asks on the cell's bus for a label size 20% smaller.
 */
package com.zenvelix.android.adapters.rows;

import android.util.TypedValue;
import android.widget.TextView;

import com.zenvelix.android.models.bus.UpdateTextSizeEvent;

/**
 * One instance is posted per bind, so every bind whose label wraps sends another event.
 */
class CategoryLabelShrinker implements Runnable {

    final FollowedCategoryCell cell;
    final TextView textView;

    CategoryLabelShrinker(final FollowedCategoryCell cell, final TextView textView) {
        this.cell = cell;
        this.textView = textView;
    }

    /**
     * getLineCount gives a real value only once the TextView has been laid out, which is why this
     * check runs as a posted task and not inline during bind.
     */
    @Override
    public void run() {
        // Ask for a smaller label text size when the category name wraps
        if (textView.getLineCount() > 1) {
            // getTextSize is in pixels, so a 40px label asks for 32px. The size is only sent on
            // the bus, not applied here.
            cell.bus.post(new UpdateTextSizeEvent(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * 0.8f));
        }
    }
}
