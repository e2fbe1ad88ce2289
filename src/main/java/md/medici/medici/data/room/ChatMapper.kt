/*
 * Builds a ChatEntity from a Chat by copying its stored columns one by one.
 */
package md.medici.medici.data.room

import md.medici.medici.data.dto.chat.Chat

fun Chat.toEntity() = ChatEntity(
    chatId = this.chatId,
    region = this.region,
    server = this.server,
    name = this.name,
    latestDate = this.latestDate,
    type = this.type,
    scheduledMessageUid = this.scheduledMessageUid
)
