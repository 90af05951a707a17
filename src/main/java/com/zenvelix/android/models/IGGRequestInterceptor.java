/*
 * Stamps every outgoing request with the app's user agent, its visitor id and a JSON Accept
 * header.
 */
package com.zenvelix.android.models;

import com.google.gson.Gson;
import com.zenvelix.android.Archer;

import retrofit.RequestInterceptor;

/**
 * Adds the app's user agent and visitor id to every API request.
 */
public class IGGRequestInterceptor implements RequestInterceptor {

  IGGService service;
  Gson gson;

  public IGGRequestInterceptor() {
    // Injection runs in the constructor, so the interceptor is filled before Retrofit first calls
    // it.
    Archer.getInstance().getComponent().inject(this);
  }

  @Override
  public void intercept(RequestFacade request) {
    // Both values are read anew on each request, so a value changed later still reaches the next
    // call.
    request.addHeader("User-Agent", Archer.getUserAgent());
    request.addHeader("X-Visitor-Id", Archer.getVisitorId());
    request.addHeader("Accept", "application/json");
  }
}
