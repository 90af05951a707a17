package com.zenvelix.android.services;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Built directly with a Context and reads a location in its constructor. The listener callbacks
 * are empty, so location changes only when updateLocation runs, which removes its update request.
 */
public class LocationService extends Service implements LocationListener {

  // The minimum distance to change Updates in meters
  private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10; // 10 meters
  // The minimum time between updates in milliseconds
  private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute
  protected LocationManager locationManager;
  private final Context context;
  //flag for GPS status
  private boolean gpsEnabled = false;
  private boolean networkEnabled = false;
  private boolean permissionGranted = false;
  private Location location;
  private double latitude;
  private double longitude;

  public LocationService(Context context) {
    this.context = context;
    location = updateLocation();
  }

  /**
   * Function to get the user's current location
   *
   * @return the last known location, or null if none is available
   */
  public Location updateLocation() {
    try {
      locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

      // getting GPS status
      gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

      // getting network status
      networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

      if (gpsEnabled || networkEnabled) {
        // First get location from Network Provider
        String[] perms = { "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION" };
        // Either permission is enough; the request branch runs only when both are denied.
        int permission = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION");
        int permission2 = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION");

        if (permission != PackageManager.PERMISSION_GRANTED
            && permission2 != PackageManager.PERMISSION_GRANTED) {
          // Context must be an Activity here. Any exception, including a failed cast, is caught
          // below and the current location is returned.
          ActivityCompat.requestPermissions((Activity) context, perms, 0);

          // Permission not granted yet
        } else {
          permissionGranted = true;

          // Network is preferred. GPS is tried only when network is disabled and no location is
          // held yet.
          if (networkEnabled) {
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
            if (locationManager != null) {
              location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
              if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
              }
            }
          }

          // If GPS enabled, get latitude/longitude using GPS Services
          else if (gpsEnabled) {

            if (location == null) {
              locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                  MIN_TIME_BW_UPDATES, MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
              if (locationManager != null) {
                location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                if (location != null) {
                  latitude = location.getLatitude();
                  longitude = location.getLongitude();
                }
              }
            }
          }
          // Only the last known fix is read, and the listener does nothing with updates, so the
          // request ends here rather than keeping the provider and this context alive.
          locationManager.removeUpdates(this);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // null when no provider is enabled, permission is missing, or the provider has no last known
    // fix.
    return location;
  }

  /**
   * Returns 0.0 until a location has been read.
   */
  public double getLatitude() {
    if (location != null) {
      latitude = location.getLatitude();
    }
    return latitude;
  }

  public double getLongitude() {
    if (location != null) {
      longitude = location.getLongitude();
    }
    return longitude;
  }

  /**
   * Set only by updateLocation after a grant is seen; never reset to false.
   */
  public boolean isPermissionGranted() {
    return permissionGranted;
  }

  @Override public void onLocationChanged(Location location) {
  }

  @Override public void onStatusChanged(String s, int i, Bundle bundle) {
  }

  @Override public void onProviderEnabled(String s) {
  }

  @Override public void onProviderDisabled(String s) {
  }

  @Override public IBinder onBind(Intent intent) {
    return null;
  }
}
