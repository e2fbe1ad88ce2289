/*
 * Formats an address as "latitude,longitude", or returns null unless both coordinates are set.
 */
package md.medici.medici.utils.extensions

import android.location.Address

fun Address.toGeopoint(): String? {
  return if (hasLatitude() && hasLongitude())
    "$latitude,$longitude"
  else
    null
}
