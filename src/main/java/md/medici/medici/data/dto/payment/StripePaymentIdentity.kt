/*
 * Serializable payment identity that carries only a Stripe id string.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class StripePaymentIdentity(val id: String)
