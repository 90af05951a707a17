/*
 * Wraps a Retrofit error with a user-facing toast message; getErrorMessage returns the error's own
 * toString text instead.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

import retrofit.RetrofitError;

public class ApiErrorEvent {

  /**
   * The field initializer runs before the constructor body, so Archer must already have an
   * instance when any subclass is built.
   */
  private String message = Archer.getInstance().getString(R.string.toast_api_error);
  private RetrofitError error;

  public ApiErrorEvent(RetrofitError error) {
    this.error = error;
  }

  public String getErrorMessage() {
    return error.toString();
  }

  public RetrofitError getError() {
    return error;
  }

  public String getMessage() {
    return message;
  }
}
