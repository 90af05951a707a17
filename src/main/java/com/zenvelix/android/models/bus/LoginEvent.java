/*
 * Each constructor sets credentialType, so subscribers check getCredentialType before reading the
 * matching fields.
 */
package com.zenvelix.android.models.bus;

/**
 * A login request carrying either email credentials or a Facebook access token.
 */
public class LoginEvent {

  private String email;
  private String password;
  private String fbAccessToken;
  private String credentialType;

  public LoginEvent(String email, String password) {
    this.email = email;
    this.password = password;
    // The email form leaves fbAccessToken null.
    credentialType = "email";
  }

  public LoginEvent(String fbAccessToken) {
    this.fbAccessToken = fbAccessToken;
    // The Facebook form leaves email and password null.
    credentialType = "facebook";
  }

  public String getEmail() {
    return email;
  }

  public String getPassword() {
    return password;
  }

  public String getCredentialType() {
    return credentialType;
  }

  public String getFbAccessToken() {
    return fbAccessToken;
  }
}
