/*
 * Pairs a roomSid and CallErrorEvent with an error string; all three are required.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CallError(
    val roomSid: String,
    val errorEvent: CallErrorEvent,
    val error: String,
)
