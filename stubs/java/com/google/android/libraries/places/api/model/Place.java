// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK): a place with
// its id, name, address, position and types. Built with Place.builder() by whoever registers places.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Place {
  /**
   * Both enums hold far fewer values than the SDK's.
   */
  public enum Field { ID, NAME, ADDRESS, LAT_LNG, TYPES }

  public enum Type {
    ADMINISTRATIVE_AREA_LEVEL_1, ADMINISTRATIVE_AREA_LEVEL_2, ADMINISTRATIVE_AREA_LEVEL_3, COUNTRY,
    ESTABLISHMENT, LOCALITY, POSTAL_CODE, PREMISE, ROUTE, STREET_ADDRESS
  }

  private final String id;
  private final String name;
  private final String address;
  private final LatLng latLng;
  private final List<Type> types;

  private Place(String id, String name, String address, LatLng latLng, List<Type> types) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.latLng = latLng;
    this.types = Collections.unmodifiableList(new ArrayList<>(types));
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getAddress() {
    return address;
  }

  public LatLng getLatLng() {
    return latLng;
  }

  public List<Type> getTypes() {
    return types;
  }

  /** A copy holding only the given fields, as a fetch returns it. */
  public Place only(List<Field> fields) {
    // Fields not asked for come back null, except types, which come back as an empty list where
    // the SDK's getTypes gives null.
    return new Place(
        fields.contains(Field.ID) ? id : null,
        fields.contains(Field.NAME) ? name : null,
        fields.contains(Field.ADDRESS) ? address : null,
        fields.contains(Field.LAT_LNG) ? latLng : null,
        fields.contains(Field.TYPES) ? types : Collections.<Type>emptyList());
  }

  public static final class Builder {
    private String id;
    private String name;
    private String address;
    private LatLng latLng;
    private List<Type> types = new ArrayList<>();

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setAddress(String address) {
      this.address = address;
      return this;
    }

    public Builder setLatLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }

    public Builder setTypes(List<Type> types) {
      this.types = new ArrayList<>(types);
      return this;
    }

    public Place build() {
      if (id == null) throw new IllegalStateException("A place needs an id");
      return new Place(id, name, address, latLng, types);
    }
  }
}
