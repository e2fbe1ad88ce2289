/*
 * Carries a review's star count; reviewer, reviewed, time and comment are optional and default to
 * null when left out.
 */
package md.medici.medici.data.dto

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

/**
 * dateTime uses InstantSerializer, since kotlinx.serialization has no built-in serializer for
 * java.time.Instant.
 */
@Serializable
data class ConsultationReviewRequest(
    val stars: Int,
    val reviewerId: String? = null,
    val reviewedId: String? = null,
    @Serializable(with = InstantSerializer::class)
    val dateTime: Instant? = null,
    val comment: String? = null
) : java.io.Serializable
