// Stand-in for com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest (Google
// Places SDK): the text typed so far and the restrictions on what may be predicted.
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.TypeFilter;

/**
 * Holds only the query, type filter, session token and a single country; the SDK's request also
 * carries location bias, location restriction, several countries and an origin, which this builder
 * cannot set.
 */
public final class FindAutocompletePredictionsRequest {
  private final String query;
  private final TypeFilter typeFilter;
  private final AutocompleteSessionToken sessionToken;
  private final String country;

  private FindAutocompletePredictionsRequest(Builder builder) {
    this.query = builder.query;
    this.typeFilter = builder.typeFilter;
    this.sessionToken = builder.sessionToken;
    this.country = builder.country;
  }

  public static Builder builder() {
    return new Builder();
  }

  public String getQuery() {
    return query;
  }

  public TypeFilter getTypeFilter() {
    return typeFilter;
  }

  public AutocompleteSessionToken getSessionToken() {
    return sessionToken;
  }

  public String getCountry() {
    return country;
  }

  public static final class Builder {
    private String query;
    private TypeFilter typeFilter;
    private AutocompleteSessionToken sessionToken;
    private String country;

    public Builder setQuery(String query) {
      this.query = query;
      return this;
    }

    public Builder setTypeFilter(TypeFilter typeFilter) {
      this.typeFilter = typeFilter;
      return this;
    }

    public Builder setSessionToken(AutocompleteSessionToken sessionToken) {
      this.sessionToken = sessionToken;
      return this;
    }

    public Builder setCountry(String country) {
      this.country = country;
      return this;
    }

    public FindAutocompletePredictionsRequest build() {
      return new FindAutocompletePredictionsRequest(this);
    }
  }
}
