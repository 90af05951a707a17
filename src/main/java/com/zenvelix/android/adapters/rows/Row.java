/*
 * List row contract: a view type used for recycling, plus a getView that may reuse convertView.
 */
package com.zenvelix.android.adapters.rows;

import android.view.View;
import android.view.ViewGroup;

public interface Row {
    int getViewType();
    View getView(View convertView, ViewGroup parent);
}
