/*
 * Makes the first grid item fill a whole row while every other item takes one column; with
 * spanCount 3, position 0 spans 3 and later items sit three to a row.
 */
package com.zenvelix.android.widgets;

import android.support.v7.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private int spanCount;

    public GridSpanSizeLookup(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public int getSpanSize(int position) {
        return (position == 0) ? this.spanCount : 1;
    }

    @Override
    public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
        // The argument is ignored: span index caching is always switched on.
        super.setSpanIndexCacheEnabled(true);
    }
}
