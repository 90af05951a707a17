/*
 * Declares the read, replace, count and clear operations that paging code performs on a list
 * adapter.
 */
package com.zenvelix.android.interfaces;

import android.os.Parcelable;

import java.util.List;

/**
 * An adapter that pages append to.
 */
public interface ItemList {
    List getItems();

    void setItems(List<? extends Parcelable> items);

    int getItemCount();

    void clear();
}
