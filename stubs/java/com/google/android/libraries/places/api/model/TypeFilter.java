// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (Google Places SDK): the kind of
// place an autocomplete request may predict.
package com.google.android.libraries.places.api.model;

public enum TypeFilter {
  ADDRESS,
  CITIES,
  ESTABLISHMENT,
  GEOCODE,
  REGIONS
}
