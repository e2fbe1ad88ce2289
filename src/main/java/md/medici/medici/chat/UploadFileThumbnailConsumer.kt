/*
 * Runs when the prepared file arrives and posts the current sending message to the chat, first
 * giving a video placeholder a thumbnail id.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import md.medici.files.FileMeta
import md.medici.medici.data.dto.DocumentType
import md.medici.medici.data.dto.chat.ChatMessage

internal class UploadFileThumbnailConsumer(
        private val mapper: UploadFileFunction,
        private val documentType: DocumentType,
        private val sendingMessage: Ref.ObjectRef<ChatMessage>
) : Consumer<FileMeta> {
    override fun accept(meta: FileMeta) {
        if (documentType == DocumentType.VIDEO) {
            // Replaces the shared message so the uploader and document mapper later read the
            // updated one.
            sendingMessage.element = mapper.viewModel.updateVideoPlaceholderMessageSending(sendingMessage.element, "local_thumbnail_doc_id")
        }
        // Non-video messages are posted here for the first time; videos were already posted once
        // by UploadFileFunction, so this posts them again.
        mapper.viewModel.messagesModel.postSendingMessage(mapper.chat.chatId, sendingMessage.element)
    }
}
