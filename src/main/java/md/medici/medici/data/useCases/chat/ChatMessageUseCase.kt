/*
 * Base class for message use cases that name a chat server, a chat and a temporary message id.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.useCases.UseCase

abstract class ChatMessageUseCase(
    val chatServerUrl: String,
    val chatId: String,
    val temporaryMessageId: String
) : UseCase<Observable<ChatMessage>>
