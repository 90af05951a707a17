/*
 * Adds first-row and last-row queries to FlagRow by returning two flags that FlagRow already has.
 */
package com.zenvelix.android.adapters.rows;

/**
 * A list row that knows whether it is the list's first or last row.
 */
public abstract class BaseListRow extends FlagRow implements ListRow {

    public boolean isFirstRow() {
        return isHighlighted();
    }

    public boolean isLastRow() {
        return isLastItem();
    }
}
