/*
 * Abstract row base that keeps four independent boolean display flags (selected, expanded,
 * highlighted, last item) for subclasses and adapters to set and read. All four start false, and
 * nothing here ties them together or redraws a view when they change.
 */
package com.zenvelix.android.adapters.rows;

public abstract class FlagRow implements Row {
    private boolean selected;
    private boolean expanded;
    private boolean highlighted;
    private boolean lastItem;

    public boolean isExpanded() {
        return expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** Marks the first row of a list. */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    /** Marks the last row of a list. */
    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public boolean isLastItem() {
        return lastItem;
    }
}
