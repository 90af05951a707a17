package com.zenvelix.android.models.bus;

/**
 * Event fired when a drawer option is selected.
 */
public class DrawerItemSelectedEvent {
    /**
     * An int id names the item, unlike the enum in SelectedItemChangedEvent.
     */
    private final int iconStringId;

    public DrawerItemSelectedEvent(int iconStringId) {
        this.iconStringId = iconStringId;
    }

    public int getIconStringId() {
        return iconStringId;
    }
}
