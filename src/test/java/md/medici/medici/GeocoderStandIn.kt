// Stands in for the device's geocoder (android.location.Geocoder asks a vendor server); a Robolectric shadow.
package md.medici.medici

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Stand-in for the device's geocoder (android.location.Geocoder asks a vendor server): it knows the
 * addresses that a test registers with [addAddress]. A name lookup finds the addresses holding every
 * word of the name; a position lookup finds the nearest addresses within [RANGE_KM]. Tests use it with
 * `@Config(shadows = [GeocoderStandIn::class])`.
 */
@Implements(Geocoder::class)
class GeocoderStandIn {

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        synchronized(known) {
            known.filter { it.hasLatitude() && it.hasLongitude() }
                .map { it to distanceKm(latitude, longitude, it.latitude, it.longitude) }
                .filter { it.second <= RANGE_KM }
                .sortedBy { it.second }
                .take(maxResults)
                .map { it.first }
        }

    @Implementation
    fun getFromLocationName(locationName: String, maxResults: Int): List<Address> =
        synchronized(known) {
            val words = locationName.lowercase(Locale.ROOT).split(" ", ",").filter { it.isNotBlank() }
            known.filter { address ->
                val text = listOfNotNull(
                    address.subThoroughfare, address.thoroughfare, address.subLocality, address.locality,
                    address.adminArea, address.postalCode, address.countryName, address.countryCode
                ).joinToString(" ").lowercase(Locale.ROOT)
                words.isNotEmpty() && words.all { text.contains(it) }
            }.take(maxResults)
        }

    companion object {
        private const val RANGE_KM = 2.0
        private val known = mutableListOf<Address>()

        @JvmStatic
        @Implementation
        fun isPresent(): Boolean = true

        /** Registers an address that lookups can find. */
        fun addAddress(address: Address) = synchronized(known) { known.add(address) }

        /** An address as the geocoder returns it; a null part is left out. */
        fun address(
            number: String?, street: String?, city: String, state: String, zip: String?,
            latitude: Double, longitude: Double
        ) = Address(Locale.US).apply {
            subThoroughfare = number
            thoroughfare = street
            locality = city
            adminArea = state
            postalCode = zip
            countryName = "United States"
            countryCode = "US"
            this.latitude = latitude
            this.longitude = longitude
        }

        @JvmStatic
        @Resetter
        fun reset() = synchronized(known) { known.clear() }

        private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = Math.sin(dLat / 2).let { it * it } +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2).let { it * it }
            return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        }
    }
}
