/*
 * Supplies string resource IDs for the postal code, city or suburb, and province field hints.
 */
package md.medici.medici.main.address.manualAddress

import com.medici.R

class CanadaAddressFieldsConfiguration : AddressFieldsConfiguration {
    override val zipCode = R.string.postal_code
    override val city = R.string.city_or_suburb
    override val state = R.string.province
}
