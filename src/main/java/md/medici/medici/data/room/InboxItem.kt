/*
 * Holds one inbox row built from a chat, its Inbox entry and an optional message. The column names
 * must not clash across the three.
 */
package md.medici.medici.data.room

import androidx.room.Embedded
import md.medici.medici.data.dto.chat.Chat

data class InboxItem(
        @Embedded val chat: Chat,
        @Embedded val inbox: InboxEntity,
        @Embedded val message: ChatMessageEntity?
)
