package com.zenvelix.android;

/**
 * The custom view attributes: IGGTextView[0] is the font number, 1 for the first name in R.array.fonts.
 */
public final class Styleables {
    public static final int[] IGGTextView = R.styleable.IGGTextView;

    private Styleables() {
    }
}
