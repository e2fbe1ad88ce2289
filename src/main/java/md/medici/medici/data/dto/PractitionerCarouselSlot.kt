/*
 * Carries one practitioner's profile, specialties, location, price and response time as a
 * kotlinx-serializable value.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.payment.Price

/**
 * Missing available or photoVersion decode as null and a missing isTriage as false; any other
 * field absent from the input makes decoding fail.
 */
@Serializable
data class PractitionerCarouselSlot(
    val uid: String,
    val firstName: String,
    val lastName: String,
    val title: String,
    val available: Boolean? = null,
    val biography: Biography,
    val specialties: List<Specialty>,
    val prettyName: String,
    val location: Location,
    val photoVersion: Int? = null,
    val pricingModel: Price,
    val responseTime: ResponseTime,
    val isTriage: Boolean? = false,
    val isNew: Boolean
)
