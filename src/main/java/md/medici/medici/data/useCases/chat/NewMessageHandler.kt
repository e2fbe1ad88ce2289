/*
 * Builds a text or SMS chat message and posts it to the chat server at the URL given in the use
 * case. Each emitted server message logs a sent-message analytics event. When the returned message
 * has position 1, the chat is hidden from the inbox on an io thread. Results are delivered on the
 * Android main thread.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.time.Instant
import javax.inject.Inject
import md.medici.medici.analytics.AdjustEvent
import md.medici.medici.analytics.Analytics
import md.medici.medici.data.dto.chat.ChatDocument
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContent
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatMessageItem
import md.medici.medici.data.dto.chat.ChatMessageType
import md.medici.medici.data.models.InboxModel
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class NewMessageHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider,
    private val inboxModel: InboxModel,
    private val analytics: Analytics
) : UseCaseHandler<Observable<ChatMessage>, SendChatMessage> {
    override fun execute(useCase: SendChatMessage): Observable<ChatMessage> {
        // The notify flag alone decides the content type: true gives SMS and false gives TEXT.
        val contentType = if (useCase.notify) ChatMessageContentType.SMS else ChatMessageContentType.TEXT
        // optionalText becomes both the single docIds entry and the id of the single ChatDocument.
        // When it is null, both fields stay null.
        val sms = useCase.optionalText?.let { listOf(it) }
        val attachments = useCase.optionalText?.let { listOf(ChatDocument(it, null, null)) }

        val content = ChatMessageContent(
            type = contentType,
            docIds = sms,
            text = useCase.text,
            documents = attachments,
            announcement = useCase.announcement
        )
        val item = ChatMessageItem(
            type = ChatMessageType.MESSAGE,
            instant = Instant.now(),
            content = content,
            temporaryMessageId = useCase.temporaryMessageId
        )
        // A repo is created per send for this server URL. The observeOn(io) step makes hideChat
        // run off the main thread before results are switched back to the main thread.
        return chatRepoProvider.create(useCase.chatServerUrl)
            .addMessage(useCase.chatId, item, useCase.destinationType)
            .doOnNext { analytics.logEvent(AdjustEvent.MESSAGE_SENT) }
            .observeOn(Schedulers.io())
            .doOnNext { if (it.position == 1) inboxModel.hideChat(useCase.chatId) }
            .observeOn(AndroidSchedulers.mainThread())
    }
}
