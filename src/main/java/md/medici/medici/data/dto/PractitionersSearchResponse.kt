/*
 * Holds NPI practitioner search results, marked for both kotlinx and Java serialization.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PractitionersSearchResponse(
	val results: List<NpiSearchPractitioner>
): java.io.Serializable
