/*
 * IGGTextView whose text size follows UpdateTextSizeEvent posts on the injected Otto bus. The view
 * subscribes only while attached to a window, so a detached view misses events and keeps its last
 * size.
 */
package com.zenvelix.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvelix.android.Archer;
import com.zenvelix.android.models.bus.UpdateTextSizeEvent;

public class TextSizeChangingTextView extends IGGTextView {

  Bus eventBus;

  public TextSizeChangingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // inject fills eventBus, which the view is registered on while it is attached to a window.
    Archer.getInstance().getComponent()
        .inject(this);
  }

  public TextSizeChangingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Archer.getInstance().getComponent()
        .inject(this);
  }

  public TextSizeChangingTextView(Context context) {
    super(context);
    Archer.getInstance().getComponent()
        .inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    eventBus.register(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Unregistering before detaching lets the bus drop its reference to this view.
    eventBus.unregister(this);
    super.onDetachedFromWindow();
  }

  @Subscribe public void updateTextSize(UpdateTextSizeEvent event) {
    // The event's unit is passed through, so a size of 18 with TypedValue.COMPLEX_UNIT_SP sets 18
    // sp.
    setTextSize(event.getUnit(), event.getNewSize());
  }
}
