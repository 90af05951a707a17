/*
 * An ApiErrorEvent whose message comes from the auth error string and which can report the HTTP
 * status of the failed call.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.Archer;
import com.zenvelix.android.R;

import retrofit.RetrofitError;

public class AuthenticationErrorEvent extends ApiErrorEvent {

  /**
   * This shadows the parent's private message field, and the getMessage override returns this one.
   */
  private String message = Archer.getInstance().getString(R.string.auth_error);

  public AuthenticationErrorEvent(RetrofitError e) {
    super(e);
  }

  /**
   * @return The status code reported back by the web service.
   */
  public int getStatus() {
    // Reads the status from the response attached to the wrapped error.
    return getError().getResponse().getStatus();
  }

  @Override public String getMessage() {
    return message;
  }
}
