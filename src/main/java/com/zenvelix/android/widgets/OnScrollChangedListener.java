/*
 * Single-method callback for scroll changes of a view, shaped like View.onScrollChanged.
 */
package com.zenvelix.android.widgets;

import android.view.View;

public interface OnScrollChangedListener {
    void onScrollChanged(View v, int l, int t, int oldl, int oldt);
}
