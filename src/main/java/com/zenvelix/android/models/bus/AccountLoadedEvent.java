/*
 * Event carrying a loaded Account; the two-argument constructor also hands a predecessor event to
 * the IggEvent constructor.
 */
package com.zenvelix.android.models.bus;

import com.zenvelix.android.models.Account;

public class AccountLoadedEvent extends IggEvent {

  private Account account;

  public AccountLoadedEvent(Account account) {
    this.account = account;
  }

  public AccountLoadedEvent(Account account, IggEvent predecessor) {
    super(predecessor);
    this.account = account;
  }

  public Account getAccount() {
    return account;
  }
}
