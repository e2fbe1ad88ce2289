/*
 * Carries the list of ConsultationNote items read from a JSON object's "notes" field.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConsultationNotesResponse(
    val notes: List<ConsultationNote>
)
