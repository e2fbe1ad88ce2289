/*
 * Wraps a StripeRequirement list; the field has no default, so decoding fails if requirements is
 * absent.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StripeRequirementsResponse(
    val requirements: List<StripeRequirement>
)
