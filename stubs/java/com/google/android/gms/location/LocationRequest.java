// Stand-in for com.google.android.gms.location.LocationRequest (play-services-location): how often and
// how precisely locations are wanted. The stand-in provider has one location, so it only keeps them.
package com.google.android.gms.location;

public class LocationRequest {
  public static final int PRIORITY_HIGH_ACCURACY = 100;
  public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
  public static final int PRIORITY_LOW_POWER = 104;
  public static final int PRIORITY_NO_POWER = 105;
  private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

  public LocationRequest() {
  }

  public LocationRequest setPriority(int priority) {
    if (priority != PRIORITY_HIGH_ACCURACY && priority != PRIORITY_BALANCED_POWER_ACCURACY
        && priority != PRIORITY_LOW_POWER && priority != PRIORITY_NO_POWER) {
      throw new IllegalArgumentException("invalid quality: " + priority);
    }
    this.priority = priority;
    return this;
  }

  public int getPriority() {
    return priority;
  }
}
