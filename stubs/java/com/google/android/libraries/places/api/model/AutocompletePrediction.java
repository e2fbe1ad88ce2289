// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (Google Places
// SDK): one place that matches the text typed, as name (primary) and address (secondary) texts.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AutocompletePrediction {
  private final String placeId;
  private final String primaryText;
  private final String secondaryText;
  private final List<Place.Type> placeTypes;

  public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<Place.Type> placeTypes) {
    this.placeId = placeId;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.placeTypes = Collections.unmodifiableList(new ArrayList<>(placeTypes));
  }

  public String getPlaceId() {
    return placeId;
  }

  public List<Place.Type> getPlaceTypes() {
    return placeTypes;
  }

  /** The style, when given, is applied to the whole text. */
  public SpannableString getPrimaryText(CharacterStyle style) {
    return styled(primaryText, style);
  }

  public SpannableString getSecondaryText(CharacterStyle style) {
    return styled(secondaryText, style);
  }

  public SpannableString getFullText(CharacterStyle style) {
    return styled(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, style);
  }

  /**
   * The real SDK styles only the parts that match the typed query; here any non-empty text is
   * styled whole.
   */
  private static SpannableString styled(String text, CharacterStyle style) {
    SpannableString spannable = new SpannableString(text);
    if (style != null && !text.isEmpty()) {
      spannable.setSpan(CharacterStyle.wrap(style), 0, text.length(), 0);
    }
    return spannable;
  }
}
