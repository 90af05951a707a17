package com.zenvelix.android.adapters.rows;

/**
 * A row of a ListView adapter.
 */
public interface ListRow extends Row {
}
