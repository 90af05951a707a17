package com.zenvelix.android.models.bus;

/**
 * Signals that the UA channel registration should be updated.
 */
public class UARegistrationEvent {
}
