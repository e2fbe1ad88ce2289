/*
 * Wraps one Chat; Chat must support both serialization mechanisms for this wrapper to serialize.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatResponse(
    val chat: Chat
) : java.io.Serializable
