/*
 * Holds the error body read from a failed call; Gson leaves either field null when the body omits
 * it.
 */
package com.zenvelix.android.models;

import java.util.Map;

import lombok.Getter;

/**
 * The body of an error answer: messages by field, or an OAuth error description.
 */
@Getter
public class IGGErrorResponse {
  private Map<String, Object> messages;
  private String errorDescription;
}
