package com.zenvelix.android.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvelix.android.Archer;
import com.zenvelix.android.models.bus.UpdateTextSizeEvent;

public class TextSizeChangingTextView extends IGGTextView {

  com.d.b.b_2 eventBus;

  public TextSizeChangingTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // inject must come first because it fills eventBus, which the next line uses; every
    // constructor keeps this order.
    Archer.getInstance().getComponent()
        .inject(this);
    eventBus.b(this);
  }

  public TextSizeChangingTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Archer.getInstance().getComponent()
        .inject(this);
    eventBus.b(this);
  }

  public TextSizeChangingTextView(Context context) {
    super(context);
    Archer.getInstance().getComponent()
        .inject(this);
    eventBus.b(this);
  }

  /**
   * event.getUnit() must be a TypedValue unit accepted by setTextSize.
   */
  @com.d.b.i public void updateTextSize(UpdateTextSizeEvent event) {
    setTextSize(event.getUnit(), event.getNewSize());
  }
}
