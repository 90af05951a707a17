/*
 * Default TabColorizer backed by two color arrays that repeat by position: with indicator colors
 * {A, B}, positions 0, 1, 2, 3 get A, B, A, B.
 */
package com.zenvelix.android.widgets;

class SimpleTabColorizer implements TabColorizer {

    private int[] selectedIndicatorColors;
    private int[] dividerColors;

    @Override
    public final int getIndicatorColor(int position) {
        // The arrays must be set and non-empty before drawing; an empty array makes the modulo
        // throw ArithmeticException.
        return selectedIndicatorColors[position % selectedIndicatorColors.length];
    }

    @Override
    public final int getDividerColor(int position) {
        return dividerColors[position % dividerColors.length];
    }

    void setIndicatorColors(int... colors) {
        selectedIndicatorColors = colors;
    }

    void setDividerColors(int... colors) {
        dividerColors = colors;
    }
}
