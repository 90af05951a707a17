/*
 * Carries which of the four drawer items (home, save, explore or profile) is now selected.
 */
package com.zenvelix.android.models.bus;

public class SelectedItemChangedEvent {

    public enum DrawerItem {
        HOME, SAVE, EXPLORE, PROFILE
    }

    private final DrawerItem drawerItem;

    public SelectedItemChangedEvent(DrawerItem drawerItem) {
        this.drawerItem = drawerItem;
    }

    public DrawerItem getDrawerItem() {
        return drawerItem;
    }
}
