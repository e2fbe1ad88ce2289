// Stand-in for com.google.android.gms.maps.model.LatLng (play-services-maps, not on the class path):
// a latitude/longitude pair in degrees, as Places returns it.
package com.google.android.gms.maps.model;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }
}
