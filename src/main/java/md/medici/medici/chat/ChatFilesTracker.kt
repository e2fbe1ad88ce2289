/*
 * Lets chat rows look up a message's file metadata, with an empty Optional if there is none, and
 * observe progress as floats.
 */
package md.medici.medici.chat

import io.reactivex.Observable
import java.util.Optional
import md.medici.files.FileMeta
import md.medici.medici.data.dto.chat.ChatMessage

interface ChatFilesTracker {
	fun findFile(it: ChatMessage): Observable<Optional<FileMeta>>

	fun observeProgress(it: ChatMessage): Observable<Float>
}
