/*
 * Describes one country by name and active flag, with an optional code.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActiveCountry(
    val countryCode: CountryCode? = null,
    val name: String,
    val isActive: Boolean
)
