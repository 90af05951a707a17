/*
 * WebView that passes scroll changes to an optional observer and ignores touches above a set top
 * line.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class IGGWebView extends WebView {

  private OnScrollChangedListener scrollObserver;

  public IGGWebView(Context context) {
    super(context);
  }

  public IGGWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public IGGWebView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setScrollObserver(OnScrollChangedListener observer) {
    scrollObserver = observer;
  }

  @Override protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
    super.onScrollChanged(left, top, oldLeft, oldTop);

    if (scrollObserver != null) {
      scrollObserver.onScrollChanged(this, left, top, oldLeft, oldTop);
    }
  }

  private int currentTop;

  @Override public boolean onTouchEvent(MotionEvent event) {
    // A touch is handled only if it is below currentTop or is a move: with currentTop 300, a down
    // at y 120 returns false without reaching WebView, while a move at any y is passed on.
    return (event.getY() > currentTop || event.getActionMasked() == MotionEvent.ACTION_MOVE)
        && super.onTouchEvent(event);
  }

  public void setCurrentTop(int top) {
    currentTop = top;
  }
}
