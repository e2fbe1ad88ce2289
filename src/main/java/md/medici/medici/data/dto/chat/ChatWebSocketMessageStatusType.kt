/*
 * Statuses of chat messages; UNREAD, the only value, is written as "unread".
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatWebSocketMessageStatusType {
    @SerialName("unread") UNREAD,
}
