/*
 * Serializable request body that carries only why a call ended, as a CallEndedReason.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EndCallRequest(
    val reason: CallEndedReason,
)
