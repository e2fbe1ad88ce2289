/*
 * Type-and-data envelope; both fields default to null, so decoding accepts either one missing.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatWebSocketMessage(
   val type: ChatWebSocketMessageType? = null,
   val data: ChatWebSocketMessageData? = null
): java.io.Serializable
