/*
 * Plain kotlinx-serializable holder pairing two required string identifiers, chat and patient.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateConsultationRequest(
    val chatId: String,
    val patientId: String
)
