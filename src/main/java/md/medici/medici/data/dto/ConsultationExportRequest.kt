/*
 * Carries optional filters for a consultation export: a consultation, a patient and a date range.
 */
package md.medici.medici.data.dto

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

/**
 * Every field defaults to null, so any subset may be given; the Instant bounds are handled by
 * InstantSerializer.
 */
@Serializable
data class ConsultationExportRequest(
    val consultationId: String? = null,
    val patientId: String? = null,
    @Serializable(with = InstantSerializer::class)
    val fromDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val toDate: Instant? = null
) : java.io.Serializable
