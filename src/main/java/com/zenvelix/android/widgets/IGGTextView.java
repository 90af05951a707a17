package com.zenvelix.android.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

import java.util.Map;

public class IGGTextView extends TextView {

  public IGGTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyFont(attrs);
  }

  public IGGTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyFont(attrs);
  }

  public IGGTextView(Context context) {
    super(context);
    applyFont(null);
  }

  private void applyFont(AttributeSet attrs) {
    // Skipped in the layout editor and for code-built instances without attributes; the default
    // typeface then stays.
    if (attrs != null && !isInEditMode()) {
      //Obtain the font from the xml attribute
      TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IGGTextView);
      int fontNumber = ta.getInteger(R.styleable.IGGTextView_iggFont, -1);
      Resources r = getContext().getResources();
      String[] fontNames = r.getStringArray(R.array.fonts);

      String fontName = null;
      // An absent attribute gives -1 and is skipped, as is 0. Otherwise the value is 1-based: 2 picks
      // fontNames[1], and values above the array length are ignored.
      if (fontNumber > 0 && fontNumber - 1 < fontNames.length) {
        fontName = fontNames[fontNumber - 1];
      }

      // Recycled once the index is read; ta is not used afterwards.
      ta.recycle();

      if (fontName != null) {
        Map<String, Typeface> fonts = Archer.getInstance().getFonts();
        setTypeface(fonts.get(fontName));
      }
    }
  }
}
