/*
 * Carries one page of comments, exposed through getList for code that handles any paged answer.
 */
package com.zenvelix.android.models;

import java.util.List;

import lombok.Getter;

/**
 * One page of comments from the API.
 */
@Getter
public class IGGCommentsResponse extends IGGResponse {
  private List<Comment> comments;

  @Override
  public List<Comment> getList() {
    return comments;
  }
}
