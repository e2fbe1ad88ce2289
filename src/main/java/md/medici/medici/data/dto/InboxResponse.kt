/*
 * Wraps a list of Chat objects, serialized under the property name chats as its key.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.chat.Chat

@Serializable
data class InboxResponse(
    val chats: List<Chat>
)
