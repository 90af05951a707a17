/*
 * Request event naming an account id, a page number and an access token for loading that account's
 * contributions; an optional predecessor is passed to IggEvent.
 */
package com.zenvelix.android.models.bus;

public class LoadAccountContributionsEvent extends IggEvent {

  private String accessToken;
  private int accountId;
  private int page;

  public LoadAccountContributionsEvent(int accountId, int page, String accessToken) {
    this.accessToken = accessToken;
    this.accountId = accountId;
    this.page = page;
  }

  /**
   * Here the predecessor comes first in the parameter list, unlike AccountLoadedEvent, where it
   * comes last.
   */
  public LoadAccountContributionsEvent(IggEvent predecessor, int accountId, int page, String accessToken) {
    super(predecessor);
    this.accessToken = accessToken;
    this.accountId = accountId;
    this.page = page;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public int getAccountId() {
    return accountId;
  }

  public int getPage() {
    return page;
  }
}
