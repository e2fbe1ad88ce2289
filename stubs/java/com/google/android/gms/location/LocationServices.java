// Stand-in for com.google.android.gms.location.LocationServices (play-services-location, left off the
// class path here): there is no fused location provider; the device location is the one a test or
// the start sets with setLocation (stand-in only), else there is none.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

public final class LocationServices {
  private LocationServices() {
  }

  public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
    return FusedLocationProviderClient.INSTANCE;
  }

  /** Stand-in only: the current location (null for none); active location requests receive it. */
  public static void setLocation(Location location) {
    FusedLocationProviderClient.INSTANCE.setLocation(location);
  }
}
