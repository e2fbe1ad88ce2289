package md.medici.medici.utils.converters

import android.location.Address
import md.medici.medici.data.dto.Location
import md.medici.medici.utils.Converter
import md.medici.medici.utils.extensions.toGeopoint

/**
 * Turns a geocoder [Address] into a profile [Location]. The place [name] and the Google formatted
 * address are not part of an Address, so they are given here; both may be null.
 */
class AddressToLocationConverter(
    private val name: String? = null,
    private val googleAddress: String? = null
) : Converter<Address, Location> {

    override fun convert(value: Address): Location = Location(
        name = name,
        city = value.locality,
        state = value.adminArea,
        postalCode = value.postalCode,
        latitude = if (value.hasLatitude()) value.latitude else null,
        longitude = if (value.hasLongitude()) value.longitude else null,
        country = value.countryName,
        countryCode = value.countryCode,
        streetNumber = value.subThoroughfare,
        street = value.thoroughfare,
        district = value.subLocality,
        googleAddress = googleAddress,
        geopoint = value.toGeopoint()
    )
}
