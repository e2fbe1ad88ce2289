/*
 * Maps a file list to true when it holds at least one FileMeta.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.files.FileMeta

object FilesNotEmpty : Function<List<FileMeta>, Boolean> {
    override fun apply(t: List<FileMeta>) = t.isNotEmpty()
}
