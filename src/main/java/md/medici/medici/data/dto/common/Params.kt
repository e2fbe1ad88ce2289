/*
 * Serializable settings: a required Stripe key plus two optional fields that decode as null when
 * absent from input.
 */
package md.medici.medici.data.dto.common

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.ResponseTime

@Serializable
data class Params(val stripeKey: String, val prAppSupportPatientId: String? = null, val cardHoldDuration : ResponseTime? = null)
