/*
 * Converts a ChatMessage into a row for the given chat. The date comes from createdAt and the
 * content type from message.content.type. The full object is kept in the message column. The
 * status defaults to null, matching the status=NULL that the update queries write.
 */
package md.medici.medici.data.room

import md.medici.medici.data.dto.MessageStatus
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.messageId

fun ChatMessage.toEntity(chatId: String, status: MessageStatus? = null) = ChatMessageEntity(
    messageChatId = chatId,
    position = this.position,
    version = this.version,
    date = this.createdAt,
    contentType = this.message.content.type,
    senderId = this.userId,
    messageId = this.messageId,
    message = this,
    status = status
)
