package com.zenvelix.android.models.bus;

/**
 * Posted when a service call fails because of no network connection.
 */
public class NoInternetConnectionEvent {
}
