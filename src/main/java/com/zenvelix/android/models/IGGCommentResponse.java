/*
 * Wraps the comment the server returns after a comment is created.
 */
package com.zenvelix.android.models;

import lombok.Getter;

/**
 * The API's answer for a comment just posted.
 */
@Getter
public class IGGCommentResponse {
  private Comment comment;
}
