/*
 * Wraps a list of practitioner carousel slots as one serializable payload.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PractitionersCarousel(
	val carousel: List<PractitionerCarouselSlot>
)
