/*
 * Lists the chat sort orders, each serialized as the snake_case string in its @SerialName rather
 * than its Kotlin name.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatOrder {
    @SerialName("read_date")
    READ_DATE,

    @SerialName("nb_unread_messages")
    NUMBER_OF_UNREAD_MESSAGES,

    @SerialName("last_activity_date")
    LAST_ACTIVITY_DATE
}
