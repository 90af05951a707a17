/*
 * IGGService.onLogin passes all three fields, unchanged, to AccessTokenStore.saveTokens.
 */
package com.zenvelix.android.models;

import lombok.Getter;

/**
 * The tokens the OAuth token call returns; expiresIn is in seconds.
 */
@Getter
public class ZenvelixOAuthResponse {
  private String accessToken;
  private String refreshToken;
  private int expiresIn;
}
