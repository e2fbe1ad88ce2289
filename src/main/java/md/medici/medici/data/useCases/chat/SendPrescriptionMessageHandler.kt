/*
 * Posts a prescription-status message with status SENT to the chat server at the URL given in the
 * use case. The message has one attached document and is tied to a consultation id. The server's
 * message stream is returned as is, with no scheduler changes, so threading is left to the caller.
 */
package md.medici.medici.data.useCases.chat

import io.reactivex.Observable
import java.time.Instant
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import md.medici.medici.data.dto.PrescriptionStatus
import md.medici.medici.data.dto.chat.ChatDocument
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageContent
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatMessageItem
import md.medici.medici.data.dto.chat.ChatMessageType
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class SendPrescriptionMessageHandler @Inject constructor(
    private val chatRepoProvider: ChatRepoProvider
) : UseCaseHandler<Observable<ChatMessage>, ChatDocumentMessage> {
    override fun execute(useCase: ChatDocumentMessage): Observable<ChatMessage> {
        // The same documentId fills both docIds and the documents list, each with exactly one
        // entry.
        val attachmentIds = listOf(useCase.documentId)
        val attachments = listOf(ChatDocument(useCase.documentId, null, null))
        val content = ChatMessageContent(
            type = ChatMessageContentType.PRESCRIPTION_STATUS,
            docIds = attachmentIds,
            documents = attachments,
            status = PrescriptionStatus.SENT
        )
        val item = ChatMessageItem(
            type = ChatMessageType.MESSAGE,
            instant = Instant.now(),
            temporaryMessageId = useCase.temporaryMessageId,
            content = content,
            consultationId = useCase.consultationId
        )

        // addMessage is called here without a destination type argument.
        return chatRepoProvider.create(useCase.chatServerUrl).addMessage(useCase.chatId, item)
    }
}
