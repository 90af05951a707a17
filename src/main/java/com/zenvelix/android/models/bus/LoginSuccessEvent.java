package com.zenvelix.android.models.bus;

/**
 * Posted when a login attempt succeeds.
 */
public class LoginSuccessEvent {

}
