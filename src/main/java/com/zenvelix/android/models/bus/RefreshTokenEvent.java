/*
 * An IggEvent with no fields, built only through the default constructor.
 */
package com.zenvelix.android.models.bus;

public class RefreshTokenEvent extends IggEvent {
}
