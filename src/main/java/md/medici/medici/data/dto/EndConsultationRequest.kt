/*
 * Serializable request body for ending a consultation; currency, note, cptCode and icd10Code
 * default to null, so callers may leave them out.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class EndConsultationRequest(
    val amount: Int,
    val currency: String? = null,
    val chatId: String,
    val consultationId: String,
    val note: String? = null,
    val cptCode: String? = null,
    val icd10Code: String? = null,
    val senderId: String,
    val messageId: String,
)
