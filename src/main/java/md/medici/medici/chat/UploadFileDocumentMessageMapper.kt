/*
 * Final upload step: once the file has been uploaded as a document, it updates the shared sending
 * message, shows it in the chat and sends it.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.chat.ChatMessage

internal class UploadFileDocumentMessageMapper(
        private val mapper: UploadFileFunction,
        private val sendingMessage: Ref.ObjectRef<ChatMessage>
) : Function<Document, ObservableSource<out ChatMessage>> {
    override fun apply(it: Document): ObservableSource<ChatMessage> {
        // The updated message is written back into the shared reference so every other holder of
        // the same ref sees it.
        sendingMessage.element = mapper.viewModel.updateDocumentMessageSending(sendingMessage.element, it)
        mapper.viewModel.messagesModel.postSendingMessage(mapper.chat.chatId, sendingMessage.element)

        // The message sent is the one just updated with the document, not the one first created.
        return mapper.viewModel.sendDocumentMessage(sendingMessage.element)
    }
}
