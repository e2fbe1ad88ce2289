/*
 * Maps any chat message to Unit, discarding it, so downstream only learns that an item arrived.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.chat.ChatMessage

internal object UploadDocumentNoOp : Function<ChatMessage, Unit> {
    override fun apply(it: ChatMessage) {}
}
