// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (play-services-location):
// reports the location set with LocationServices.setLocation, as last location and as updates.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
  static final FusedLocationProviderClient INSTANCE = new FusedLocationProviderClient();
  private final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();
  private Location location;

  private FusedLocationProviderClient() {
  }

  /**
   * The task here is already complete and no location permission is checked, while the real
   * provider needs one.
   */
  public synchronized Task<Location> getLastLocation() {
    return Tasks.forResult(location == null ? null : new Location(location));
  }

  /** A null looper delivers on the calling thread's looper. The current location, if any, comes first. */
  public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    Looper target = looper != null ? looper : Looper.myLooper();
    if (target == null) throw new IllegalStateException("Can't request location updates on a thread without a Looper");
    Location current;
    synchronized (this) {
      callbacks.put(callback, target);
      current = location;
    }
    if (current != null) deliver(callback, target, current);
    return Tasks.forResult(null);
  }

  public Task<Void> removeLocationUpdates(LocationCallback callback) {
    synchronized (this) {
      callbacks.remove(callback);
    }
    return Tasks.forResult(null);
  }

  void setLocation(Location value) {
    Map<LocationCallback, Looper> toCall;
    synchronized (this) {
      location = value == null ? null : new Location(value);
      toCall = new LinkedHashMap<>(callbacks);
    }
    if (value == null) return;
    for (Map.Entry<LocationCallback, Looper> entry : toCall.entrySet()) deliver(entry.getKey(), entry.getValue(), value);
  }

  private void deliver(LocationCallback callback, Looper looper, Location value) {
    final LocationResult result = LocationResult.create(Collections.singletonList(new Location(value)));
    new Handler(looper).post(() -> {
      synchronized (this) {
        if (!callbacks.containsKey(callback)) return;
      }
      callback.onLocationResult(result);
    });
  }
}
