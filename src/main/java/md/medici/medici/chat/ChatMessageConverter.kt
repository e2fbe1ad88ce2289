/*
 * Extracts the chat message nested in a web-socket payload; the !! checks throw
 * NullPointerException when the outer data or the message is null.
 */
package md.medici.medici.chat

import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatWebSocketMessage
import md.medici.medici.utils.Converter

class ChatMessageConverter : Converter<ChatWebSocketMessage, ChatMessage> {

    override fun convert(value: ChatWebSocketMessage): ChatMessage {
        return value.data!!.data.message!!.toChatMessage()
    }

}
