/*
 * Chat message use case that names a consultation and a document by their IDs.
 */
package md.medici.medici.data.useCases.chat

class ChatDocumentMessage(
    chatServerUrl: String,
    chatId: String,
    temporaryMessageId: String,
    val consultationId: String,
    val documentId: String
) : ChatMessageUseCase(chatServerUrl, chatId, temporaryMessageId)
