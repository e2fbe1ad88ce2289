/*
 * Forwards a FileMeta to the view model's removeAttachment, exposed as a plain function object.
 */
package md.medici.medici.chat

import md.medici.files.FileMeta

internal class RemoveAttachmentAction(private val model: ChatViewModel) : Function1<FileMeta, Unit> {

    override fun invoke(p1: FileMeta) = model.removeAttachment(p1)
}
