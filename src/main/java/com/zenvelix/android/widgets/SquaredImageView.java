/*
 * ImageView whose height is forced to its measured width, whatever height the parent offered.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * View that will always match width/height. Useful for image views.
 */
public class SquaredImageView extends ImageView {

  public SquaredImageView(Context context) {
    super(context);
  }

  public SquaredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int measuredWidth = getMeasuredWidth();
    // A parent offering 320 wide by 200 high ends with a 320 by 320 view.
    setMeasuredDimension(measuredWidth, measuredWidth);
  }
}
