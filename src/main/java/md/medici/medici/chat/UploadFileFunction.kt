/*
 * Builds the upload pipeline for one file in a chat, given its document type. A sending message is
 * created first; then the file manager prepares the file, the thumbnail consumer posts the
 * message, the uploader sends the file, and the document mapper turns the uploaded document into a
 * sent message. The three step classes share one Ref holding the current sending message, each may
 * replace it as the message advances, and they reach the view model, chat and file data back
 * through this function.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import md.medici.files.FileMeta
import md.medici.medici.data.dto.DocumentType
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.data.dto.chat.ChatMessage

internal class UploadFileFunction(
        internal val viewModel: ChatViewModel,
        internal val announcementData: ChatAnnouncementData,
        internal val temporaryMessageId: String,
        internal val chat: Chat,
        internal val fileMeta: FileMeta
) : Function<DocumentType, ObservableSource<out ChatMessage>> {
    override fun apply(documentType: DocumentType): ObservableSource<out ChatMessage> {
        // A Ref lets the step objects replace the message and see each other's replacements, which
        // a plain local val could not.
        val sendingMessage = Ref.ObjectRef<ChatMessage>()
        // Videos show a placeholder message right away, before the file is prepared.
        sendingMessage.element = if (documentType == DocumentType.VIDEO) {
            // Only videos get a document id and an early post; other types are first posted by the
            // thumbnail consumer once the file is prepared.
            viewModel.createDocumentMessageSending(announcementData, temporaryMessageId, documentType, "placeholder_doc_id")
                    .also { viewModel.messagesModel.postSendingMessage(chat.chatId, it) }
        } else {
            viewModel.createDocumentMessageSending(announcementData, temporaryMessageId, documentType)
        }

        // prepareFile and taskComposer receive the element as it is at this point, before any step
        // replaces it; the whole pipeline is subscribed on the io scheduler.
        return viewModel.chatFilesManager
                .prepareFile(sendingMessage.element, fileMeta)
                .doOnNext(UploadFileThumbnailConsumer(this, documentType, sendingMessage))
                .flatMap(UploadFileUploader(this, sendingMessage))
                .flatMap(UploadFileDocumentMessageMapper(this, sendingMessage))
                .compose(viewModel.SendMessageComposer(temporaryMessageId))
                .compose(viewModel.chatFilesManager.taskComposer(sendingMessage.element))
                .subscribeOn(Schedulers.io())
    }
}
