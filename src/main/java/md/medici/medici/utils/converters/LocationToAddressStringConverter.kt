package md.medici.medici.utils.converters

import md.medici.medici.data.dto.Location
import md.medici.medici.utils.Converter

/**
 * One-line postal address of a location, e.g. "12 Main St, Apt 4, Springfield, IL 62701". Missing
 * parts are left out; no location gives "".
 */
class LocationToAddressStringConverter : Converter<Location?, String> {

    override fun convert(value: Location?): String {
        value ?: return ""
        return listOf(
            listOfNotNull(value.streetNumber, value.street).filter { it.isNotBlank() }.joinToString(" "),
            value.additionalInfos,
            value.city,
            listOfNotNull(value.state, value.postalCode).filter { it.isNotBlank() }.joinToString(" ")
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")
    }
}
