package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

/**
 * Call metrics for a room: network quality levels and optional audio/video track stats.
 */
@Serializable
data class CallStats(
    val roomSid: String,
    val networkQualityLevels: List<Int>,
    val audio: TrackStats? = null,
    val video: TrackStats? = null,
    val appVersion: String,
    val appPlatform: String,
)
