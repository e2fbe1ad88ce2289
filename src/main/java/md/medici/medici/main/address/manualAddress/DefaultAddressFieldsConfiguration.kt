/*
 * Supplies the zip code, city and state hint resource IDs, used when no country configuration
 * applies.
 */
package md.medici.medici.main.address.manualAddress

import com.medici.R

class DefaultAddressFieldsConfiguration : AddressFieldsConfiguration {
    override val zipCode = R.string.zip_code
    override val city = R.string.city
    override val state = R.string.state
}
