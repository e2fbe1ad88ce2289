/*
 * Serializable request entry holding a chat id plus optional paging fields that default to null.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagesRequestItem(
    val id: String,
    val lastN: Int? = null,
    val fromPosition: Int? = null,
    val limit: Int? = null,
)
