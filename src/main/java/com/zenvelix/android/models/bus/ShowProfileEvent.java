package com.zenvelix.android.models.bus;

/**
 * Show a user's profile page.
 */
public class ShowProfileEvent {
}
