/*
 * Turns a Retrofit validation error into a readable message. The constructor injects Gson and the
 * service, then parses the UTF-8 error body into an IGGErrorResponse and joins each field's
 * messages line by line. Unreadable or empty bodies become a MessageValidationException. The
 * parsed response also supplies getErrorMessage.
 */
package com.zenvelix.android.models.bus;

import android.util.Log;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;
import com.zenvelix.android.models.IGGErrorResponse;
import com.zenvelix.android.models.IGGService;
import com.zenvelix.android.models.MessageValidationException;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.mime.TypedByteArray;

public class ValidationErrorEvent extends ApiErrorEvent {

  /**
   * These are package-private so the component's field injection can set them.
   */
  Gson gson;
  IGGService service;

  private IGGErrorResponse response;
  private String message;

  /**
   * Builds the message from the validation messages in the error body.
   * @param error RetrofitError thrown by {@link IGGService}
   * @throws MessageValidationException if the error body can't be read or
   *                                    holds no messages
   */
  public ValidationErrorEvent(RetrofitError error) throws MessageValidationException {
    super(error);
    // Injection must come before extractMessage, which uses gson and service.
    Archer.getInstance().getComponent().inject(this);
    message = extractMessage(error);
  }

  @Override public String getMessage() {
    return message;
  }

  @Override public String getErrorMessage() {
    return response.getErrorDescription();
  }

  private String extractMessage(RetrofitError error) throws MessageValidationException {
    try {
      // Any body that is not a TypedByteArray throws here and is turned into
      // MessageValidationException by the catch below.
      String errorBody =
          new String(((TypedByteArray) error.getResponse().getBody()).getBytes(), "UTF-8");
      response = gson.fromJson(errorBody, IGGErrorResponse.class);
      if (response.getMessages().isEmpty()) {
        throw new MessageValidationException();
      }
      StringBuilder sb = new StringBuilder(errorBody.length());
      for (Map.Entry<String, Object> entry : response.getMessages().entrySet()) {
        // A message value is either one String or a list of Strings, and each list item gets its
        // own line.
        if (entry.getValue() instanceof String) {
          buildMessage(entry.getKey(), entry.getValue(), sb);
        }
        else {
          for (String message : (ArrayList<String>) entry.getValue()) {
            buildMessage(entry.getKey(), message, sb);
          }
        }
      }
      // Trimming drops the trailing line separator after the last message.
      return sb.toString().trim();
    }
    catch (Exception e) {
      Log.e("iggValidationErrorEvent", String.valueOf(e.getMessage()));
      throw new MessageValidationException();
    }
  }

  private void buildMessage(String key, Object message, StringBuilder sb) {
    String normalizedKey = normalize(key);
    // For example, key "email" with message "is invalid" gives "Email is invalid", while "base"
    // messages appear without a prefix.
    if (!normalizedKey.equals("base")) {
      sb.append(normalizedKey.substring(0, 1).toUpperCase(Locale.getDefault()));
      sb.append(normalizedKey.substring(1).toLowerCase(Locale.getDefault()));
      sb.append(' ');
    }
    sb.append(message).append(System.getProperty("line.separator"));
  }

  private String normalize(String key) {
    // The service's map renames raw record keys, and a key not in the map is used unchanged.
    Map<String, String> map = service.getActiveRecordNormalizedKeys();
    return String.valueOf((map.containsKey(key)) ? map.get(key) : key);
  }
}
