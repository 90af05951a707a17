/*
 * Holds a geocoding answer as Gson fills it and pulls a city name out of it by walking results,
 * then each result's address components, in order.
 */
package com.zenvelix.android.models;

import java.util.List;

/**
 * A reverse-geocoding answer; the city is the "locality" component of the first result.
 */
public class GoogleGeocodeResponse {
  private List<Result> results;

  public String getCity() {
    if (results != null) {
      for (Result result : results) {
        for (AddressComponent component : result.addressComponents) {
          // The first component typed locality wins across all results, so later results are never
          // looked at once one matches; null comes back when results is null or no component has
          // that type.
          if (component.types.contains("locality")) {
            return component.longName;
          }
        }
      }
    }
    return null;
  }

  static class Result {
    List<AddressComponent> addressComponents;
  }

  static class AddressComponent {
    String longName;
    List<String> types;
  }
}
