/*
 * Serializable snapshot of the sending statistics of a local Twilio Video track, copied from the
 * SDK's LocalTrackStats.
 */
package md.medici.medici.data.dto

import com.twilio.video.LocalTrackStats
import kotlinx.serialization.Serializable

@Serializable
data class TrackStats(
    val bytesSent: Long,
    val packetsSent: Int,
    val roundTripTime: Long
) {
    companion object {
        /**
         * Copies only these three counters from the SDK object.
         */
        fun of(callStats: LocalTrackStats): TrackStats =
            TrackStats(
                bytesSent = callStats.bytesSent,
                packetsSent = callStats.packetsSent,
                roundTripTime = callStats.roundTripTime
            )
    }
}
