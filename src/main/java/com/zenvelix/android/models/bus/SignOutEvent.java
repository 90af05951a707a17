package com.zenvelix.android.models.bus;

/**
 * Posted when the user decides to sign out.
 */
public class SignOutEvent {
}
