package com.zenvelix.android.widgets;

/**
 * Colors per tab index for SlidingTabStrip; divider colors are asked only for tabs 0 to count-2.
 */
public interface TabColorizer {

    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    public int getIndicatorColor(int position);

    /**
     * @return return the color of the divider drawn to the right of {@code position}.
     */
    public int getDividerColor(int position);

}
