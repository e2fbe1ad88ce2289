package md.medici.medici.utils.converters

import md.medici.medici.data.dto.Pharmacy
import md.medici.medici.utils.Converter

/**
 * One line naming a pharmacy and its address, e.g. "Main Pharmacy, 12 Main St, Springfield, IL
 * 62701". Missing parts are left out; no pharmacy gives "".
 */
class PharmacyToAddressStringConverter : Converter<Pharmacy?, String> {

    override fun convert(value: Pharmacy?): String {
        value ?: return ""
        return listOf(
            value.name,
            value.address1,
            value.city,
            listOfNotNull(value.state, value.postalCode).filter { it.isNotBlank() }.joinToString(" ")
        )
            .filterNot { it.isNullOrBlank() }
            .joinToString(", ")
    }
}
