// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (Google Places SDK): answers
// autocomplete and place lookups from the places registered with Places.addPlace.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the SDK, where PlacesClient is an interface answered by Google's servers, this class is
 * built directly and matches the trimmed, lower-cased query against the name and address of places
 * registered in this process.
 */
public class PlacesClient {

  public PlacesClient() {
  }

  public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
    String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
    List<AutocompletePrediction> predictions = new ArrayList<>();
    if (!query.isEmpty()) {
      for (KnownPlace known : Places.knownPlaces()) {
        Place place = known.place;
        if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase(known.countryCode)) continue;
        if (!matchesFilter(place, request.getTypeFilter())) continue;
        String name = place.getName() == null ? "" : place.getName();
        String address = place.getAddress() == null ? "" : place.getAddress();
        if (!(name + " " + address).toLowerCase(Locale.ROOT).contains(query)) continue;
        predictions.add(new AutocompletePrediction(place.getId(), name, address, place.getTypes()));
      }
    }
    return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
  }

  public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
    for (KnownPlace known : Places.knownPlaces()) {
      if (known.place.getId().equals(request.getPlaceId())) {
        return Tasks.forResult(new FetchPlaceResponse(known.place.only(request.getPlaceFields())));
      }
    }
    // In the SDK a failed lookup fails the task with an ApiException carrying the status; here it
    // is an IllegalArgumentException with the status only in its message.
    return Tasks.forException(new IllegalArgumentException("NOT_FOUND: no place with id " + request.getPlaceId()));
  }

  private static boolean matchesFilter(Place place, TypeFilter filter) {
    if (filter == null) return true;
    List<Place.Type> types = place.getTypes();
    switch (filter) {
      case CITIES:
        return containsAny(types, Place.Type.LOCALITY, Place.Type.ADMINISTRATIVE_AREA_LEVEL_3);
      case ADDRESS:
        return containsAny(types, Place.Type.STREET_ADDRESS, Place.Type.PREMISE, Place.Type.ROUTE);
      case ESTABLISHMENT:
        return containsAny(types, Place.Type.ESTABLISHMENT);
      case REGIONS:
        return containsAny(types, Place.Type.LOCALITY, Place.Type.POSTAL_CODE, Place.Type.COUNTRY,
            Place.Type.ADMINISTRATIVE_AREA_LEVEL_1, Place.Type.ADMINISTRATIVE_AREA_LEVEL_2);
      default:
        return true;
    }
  }

  private static boolean containsAny(List<Place.Type> types, Place.Type... wanted) {
    for (Place.Type type : Arrays.asList(wanted)) {
      if (types.contains(type)) return true;
    }
    return false;
  }

  /** A place registered with Places.addPlace and the country it lies in. */
  public static final class KnownPlace {
    final Place place;
    final String countryCode;

    public KnownPlace(Place place, String countryCode) {
      this.place = place;
      this.countryCode = countryCode;
    }
  }
}
