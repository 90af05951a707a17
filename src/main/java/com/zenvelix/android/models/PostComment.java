/*
 * The text and privacy flag are set only in the constructor and are read through getters; there
 * are no setters.
 */
package com.zenvelix.android.models;

import lombok.Getter;

/**
 * A new comment as it is sent; isPrivate is "true" or "false".
 */
@Getter
public class PostComment {
  private String text;
  private String isPrivate;

  public PostComment(String text, String isPrivate) {
    this.text = text;
    this.isPrivate = isPrivate;
  }
}
