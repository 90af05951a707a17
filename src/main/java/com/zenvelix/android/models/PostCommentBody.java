/*
 * Wraps one PostComment, with a Lombok getter and setter.
 */
package com.zenvelix.android.models;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PostCommentBody {
  private PostComment comment;
}
