// Stand-in for com.google.android.libraries.places.api.net.FetchPlaceResponse (Google Places SDK): the
// place fetched, holding only the fields asked for.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.Place;

public final class FetchPlaceResponse {
  private final Place place;

  FetchPlaceResponse(Place place) {
    this.place = place;
  }

  public Place getPlace() {
    return place;
  }
}
