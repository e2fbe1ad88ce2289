package md.medici.medici.data.useCases.chat

import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.data.dto.chat.ChatMessageDestinationType

/**
 * Sending messages to chat.
 */
class SendChatMessage(
    chatServerUrl: String,
    chatId: String,
    temporaryMessageId: String,
    val text: String,
    val optionalText: String? = null,
    val notify: Boolean = false,
    val announcement: ChatAnnouncementData? = null,
    val destinationType: ChatMessageDestinationType? = null
) : ChatMessageUseCase(chatServerUrl, chatId, temporaryMessageId)
