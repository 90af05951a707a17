package com.zenvelix.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelix.android.Archer;
import com.zenvelix.android.models.bus.UpdateTextSizeEvent;

public class TextSizeChangingTextView extends IGGTextView {

  com.squareup.otto.Bus eventBus;

  public TextSizeChangingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // inject must come first because it fills eventBus, which the next line uses; every
    // constructor keeps this order.
    Archer.getInstance().getComponent()
        .inject(this);
    eventBus.register(this);
  }

  public TextSizeChangingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Archer.getInstance().getComponent()
        .inject(this);
    eventBus.register(this);
  }

  public TextSizeChangingTextView(Context context) {
    super(context);
    Archer.getInstance().getComponent()
        .inject(this);
    eventBus.register(this);
  }

  /**
   * event.getUnit() must be a TypedValue unit accepted by setTextSize.
   */
  @com.squareup.otto.Subscribe public void updateTextSize(UpdateTextSizeEvent event) {
    setTextSize(event.getUnit(), event.getNewSize());
  }
}
