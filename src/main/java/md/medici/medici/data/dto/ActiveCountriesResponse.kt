/*
 * Wraps a required list of countries; decoding fails if it is missing.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActiveCountriesResponse(
    val countries: List<ActiveCountry>
)
