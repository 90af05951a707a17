/*
 * Carries one page of contributions, exposed through getList so paging code can treat it like any
 * other IGGResponse page.
 */
package com.zenvelix.android.models;

import java.util.List;

import lombok.Getter;

/**
 * One page of contributions from the API.
 */
@Getter
public class IGGContributionsResponse extends IGGResponse {
  private List<Contribution> contributions;

  @Override
  public List<Contribution> getList() {
    return contributions;
  }
}
