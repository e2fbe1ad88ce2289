/*
 * Maps one chat message per (messageChatId, position) row. Instant, the enums and the ChatMessage
 * object go through the listed converters.
 */
package md.medici.medici.data.room

import androidx.room.Entity
import androidx.room.TypeConverters
import java.time.Instant
import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContentType

@TypeConverters(DataConverter::class, DateConverter::class, EnumsConverter::class)
@Entity(tableName = "ChatMessages", primaryKeys = ["messageChatId", "position"])
data class ChatMessageEntity(
    val messageChatId: String,
    val position: Int,
    val version: Int?,
    val date: Instant,
    val status: MessageStatus?,
    val contentType: ChatMessageContentType?,
    val senderId: String?,
    val messageId: String?,
    val message: ChatMessage?
)
