/*
 * Horizontal tab row that draws its own decorations: a thick indicator under the selected tab, a
 * thin border along the bottom and vertical dividers between tabs. A ViewPager listener feeds
 * onViewPagerPageChanged with the current page and scroll fraction. onDraw then slides the
 * indicator and blends its color between the current and next tab. Colors come from a custom
 * TabColorizer when one is set, otherwise from the built-in SimpleTabColorizer. Tab title
 * TextViews registered with addTextView are recolored on every draw: the selected one white, the
 * rest darkgenta.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvelix.android.R;

import java.util.ArrayList;
import java.util.List;

class SlidingTabStrip extends LinearLayout {

    private final int bottomBorderThickness;
    private final Paint bottomBorderPaint;

    private final int selectedIndicatorThickness;
    private final Paint selectedIndicatorPaint;

    private final Paint dividerPaint;
    private final float dividerHeight;
    private final int bottomBorderColor;

    /**
     * Index of the page the pager reports, with selectionOffset its 0 to 1 progress toward the
     * next page.
     */
    private int selectedPosition;
    private float selectionOffset;

    private TabColorizer customTabColorizer;
    private final SimpleTabColorizer defaultTabColorizer;

    /**
     * Must hold one TextView per child, in child order, since onDraw indexes it with child
     * positions.
     */
    private List<TextView> tabViews;

    SlidingTabStrip(Context context) {
        this(context, null);
    }

    SlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A LinearLayout skips onDraw by default; this turns drawing on so the indicator and lines
        // appear.
        setWillNotDraw(false);
        tabViews = new ArrayList<TextView>();

        final float density = getResources().getDisplayMetrics().density;

        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(R.color.gogenta_accent, outValue, true);
        final int accentColor = outValue.data;

        // An alpha of 0 makes the bottom border fully transparent, and the default divider color
        // below likewise.
        bottomBorderColor = setColorAlpha(accentColor, (byte) 0);

        defaultTabColorizer = new SimpleTabColorizer();
        defaultTabColorizer.setIndicatorColors(getResources().getColor(android.R.color.white));
        defaultTabColorizer.setDividerColors(setColorAlpha(accentColor, (byte) 0));

        // 2 dp converted to pixels and truncated; at density 1.5 this is 3 px.
        bottomBorderThickness = (int) (2 * density);
        bottomBorderPaint = new Paint();
        bottomBorderPaint.setColor(bottomBorderColor);

        selectedIndicatorThickness = (int) (2 * density);
        selectedIndicatorPaint = new Paint();

        // A height fraction of 0 gives dividers of 0 px, and their stroke width is set to 0 as
        // well.
        dividerHeight = 0.0f;
        dividerPaint = new Paint();
        dividerPaint.setStrokeWidth((int) (density * 0.0f));
    }

    void setCustomTabColorizer(TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        // Make sure that the custom colorizer is removed
        customTabColorizer = null;
        defaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int height = getHeight();
        final int childCount = getChildCount();
        // Clamps the fraction to 0..1 before scaling by height; 0.5 on a 48 px strip would give 24
        // px.
        final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
        final TabColorizer tabColorizer = customTabColorizer != null
                ? customTabColorizer
                : defaultTabColorizer;

        // Thick colored underline below the current selection
        if (childCount > 0) {
            // selectedPosition must be a valid child index here, because getChildAt and
            // tabViews.get both use it.
            View selectedTitle = getChildAt(selectedPosition);

            TextView tabTitle = tabViews.get(selectedPosition);
            tabTitle.setTextColor(getResources().getColor(android.R.color.white));

            int left = selectedTitle.getLeft();
            int right = selectedTitle.getRight();
            int color = tabColorizer.getIndicatorColor(selectedPosition);

            // Between pages, with offset above 0 and a next tab present, the indicator moves and
            // recolors toward that tab; on the last tab it stays put.
            if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) {
                int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
                if (color != nextColor) {
                    // nextColor comes first, so the next tab's weight grows with the offset: 0.25
                    // gives 25% next and 75% current.
                    color = blendColors(nextColor, color, selectionOffset);
                }

                // Draw the selection partway between the tabs
                View nextTitle = getChildAt(selectedPosition + 1);
                // Linear interpolation of each edge: current left 0, next left 200 and offset 0.5
                // give left 100.
                left = (int) (selectionOffset * nextTitle.getLeft() +
                        (1.0f - selectionOffset) * left);
                right = (int) (selectionOffset * nextTitle.getRight() +
                        (1.0f - selectionOffset) * right);
            }

            selectedIndicatorPaint.setColor(color);

            // The indicator fills the bottom selectedIndicatorThickness pixels; the border drawn
            // next covers the same bottom rows.
            canvas.drawRect(left, height - selectedIndicatorThickness, right,
                    height, selectedIndicatorPaint);
        }

        // Thin underline along the entire bottom edge
        canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

        // Vertical separators between the titles
        int separatorTop = (height - dividerHeightPx) / 2;
        // childCount - 1 dividers, one at the right edge of every tab except the last, centred
        // vertically through separatorTop.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(tabColorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), separatorTop, child.getRight(),
                    separatorTop + dividerHeightPx, dividerPaint);
        }

        // reset remaining textviews
        for (int i = 0; i < childCount; i++) {
            // Every other registered title is reset on each draw, so the previous selection loses
            // its white color once the page changes.
            if (i != selectedPosition) {
                tabViews.get(i).setTextColor(getResources().getColor(R.color.darkgenta));
            }
        }

    }

    /**
     * Set the alpha value of the {@code color} to be the given {@code alpha} value.
     */
    private static int setColorAlpha(int color, byte alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Blend {@code color1} and {@code color2} using the given ratio.
     *
     * @param ratio of which to blend. 1.0 will return {@code color1}, 0.5 will give an even blend,
     *              0.0 will return {@code color2}.
     */
    private static int blendColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;
        float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
        float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
        float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
        // Each channel is weighted separately and truncated; with ratio 0.25, reds of 200 and 100
        // give 125. The result is always opaque, since Color.rgb sets full alpha.
        return Color.rgb((int) r, (int) g, (int) b);
    }

    /**
     * Call once per tab, in the same order the tab views are added as children.
     */
    public void addTextView(TextView tv) {
        tabViews.add(tv);
    }

}
