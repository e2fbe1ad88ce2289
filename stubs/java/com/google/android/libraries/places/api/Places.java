// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, not served here):
// no Google server is asked; the places it knows are the ones a test or the start registers with
// addPlace (a stand-in-only method), and with none registered every search finds nothing.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;

public final class Places {
  private static String apiKey;
  private static final List<PlacesClient.KnownPlace> known = new ArrayList<>();

  private Places() {
  }

  public static synchronized void initialize(Context context, String key) {
    if (key == null || key.isEmpty()) throw new IllegalArgumentException("API key cannot be empty");
    apiKey = key;
  }

  public static synchronized boolean isInitialized() {
    return apiKey != null;
  }

  public static synchronized PlacesClient createClient(Context context) {
    if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
    return new PlacesClient();
  }

  /** Stand-in only: registers a place that searches can find, in the given ISO country (or null). */
  public static synchronized void addPlace(Place place, String countryCode) {
    known.add(new PlacesClient.KnownPlace(place, countryCode));
  }

  /** Stand-in only: forgets every registered place. */
  public static synchronized void clearPlaces() {
    known.clear();
  }

  public static synchronized List<PlacesClient.KnownPlace> knownPlaces() {
    return new ArrayList<>(known);
  }
}
