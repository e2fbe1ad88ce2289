/*
 * Serializable payload carrying a chat UID and a patient UID.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CheckPrescribabilityRequest(
    val chatUid: String,
    val patientUid: String,
)
