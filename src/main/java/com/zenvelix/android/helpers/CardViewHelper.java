/*
 * Adjusts the margins of a CardView that has FrameLayout layout params, either by applying device
 * dimensions on all sides or by resetting chosen sides. The three clear shortcuts all call
 * clearMargins with flags in left, top, right, bottom order.
 */
package com.zenvelix.android.helpers;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.widget.FrameLayout;

import com.zenvelix.android.R;

public final class CardViewHelper {
    public static void clearBottomMargin(CardView card) {
        clearMargins(card, false, false, false, true);
    }

    public static void clearTopMargin(CardView card) {
        clearMargins(card, false, true, false, false);
    }

    public static void clearTopAndBottomMargins(CardView card) {
        clearMargins(card, false, true, false, true);
    }

    public static void applyDeviceCardMargins(CardView card) {
        Resources res = card.getResources();
        int leftRightMargin = res.getDimensionPixelSize(R.dimen.device_card_margin_left_right);
        int topBottomMargin = res.getDimensionPixelSize(R.dimen.list_card_margin_top_bottom);
        // The cast requires the card's parent to use FrameLayout.LayoutParams; a parent with any
        // other params type makes it throw ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) card.getLayoutParams();
        layoutParams.setMargins(leftRightMargin, topBottomMargin, leftRightMargin, topBottomMargin);
        card.setLayoutParams(layoutParams);
    }

    public static void clearMargins(CardView card, boolean left, boolean top, boolean right, boolean bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) card.getLayoutParams();
        // Cleared sides take the list_card_zero_margin dimension rather than a literal 0; sides
        // that are not flagged keep their current margins.
        int width = card.getResources().getDimensionPixelSize(R.dimen.list_card_zero_margin);

        if (left) layoutParams.leftMargin = width;
        if (top) layoutParams.topMargin = width;
        if (right) layoutParams.rightMargin = width;
        if (bottom) layoutParams.bottomMargin = width;

        // Setting the params back requests a new layout, so the changed margins take effect.
        card.setLayoutParams(layoutParams);
    }
}
