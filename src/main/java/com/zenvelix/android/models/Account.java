/*
 * Lombok's @Getter adds a public getter for each field. No code in this class sets the fields.
 */
package com.zenvelix.android.models;

import lombok.Getter;

/**
 * A person on the platform as the API returns it: the author of a comment or update, or a signed-in user.
 */
@Getter
public class Account {
  private int id;
  private String name;
  private String avatarUrl;
  private String location;
}
