/*
 * Holds one participant's chat state and can be serialized both by kotlinx.serialization and by
 * Java serialization.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatParticipant2(
    val uid: String,
    val readPosition: Long,
    val nbUnreadMessages: Long,
    val state: String,
) : java.io.Serializable
