/*
 * FrameLayout whose vertical scroll check follows its first direct RecyclerView child. Without
 * such a child, the default FrameLayout check applies.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SmarterFrameLayout extends FrameLayout {
  public SmarterFrameLayout(Context context) {
    super(context);
  }

  public SmarterFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SmarterFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override public boolean canScrollVertically(int direction) {

    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      // Only the first RecyclerView among the children is checked, and any later ones are ignored.
      if (child instanceof RecyclerView) {
        return child.canScrollVertically(direction);
      }
    }

    return super.canScrollVertically(direction);
  }
}
