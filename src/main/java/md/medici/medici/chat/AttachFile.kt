/*
 * Wraps the view model's attachFile as a (FileMeta) -> Unit callback.
 */
package md.medici.medici.chat

import md.medici.files.FileMeta

class AttachFile(private val model: ChatViewModel) : (FileMeta) -> Unit {
    override fun invoke(file: FileMeta) = model.attachFile(file)
}
