/*
 * Serializable record of a call room's sid, room id, access token and status.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class CallRoom(
    val sid: String,
    val roomId: String,
    val accessToken: String,
    val status: String,
)
