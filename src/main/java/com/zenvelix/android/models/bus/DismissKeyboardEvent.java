package com.zenvelix.android.models.bus;

/**
 * Dismisses the soft keyboard.
 */
public class DismissKeyboardEvent {
}
