/*
 * Serializable settings object carrying one required, non-null default away message.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AvailabilitySettings(
    val defaultAwayMessage: String
)
