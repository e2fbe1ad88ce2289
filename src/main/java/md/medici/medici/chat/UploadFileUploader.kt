/*
 * Uploads the prepared file together with the current sending message and emits the resulting
 * document for the document mapper.
 */
package md.medici.medici.chat

import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import md.medici.files.FileMeta
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.chat.ChatMessage

internal class UploadFileUploader(
        private val mapper: UploadFileFunction,
        private val sendingMessage: Ref.ObjectRef<ChatMessage>
) : Function<FileMeta, ObservableSource<out Document>> {
    /**
     * The ref is read at apply time, so the uploader gets the message as updated by the thumbnail
     * consumer.
     */
    override fun apply(it: FileMeta) = mapper.viewModel.chatFilesManager.uploadFile(it, sendingMessage.element)
}
