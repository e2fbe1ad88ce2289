/*
 * Unwraps the Optional with get(), which throws NoSuchElementException when empty, so input must
 * already be present.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import java.util.Optional
import md.medici.files.FileMeta

internal object FileMetaMapper
  : Function<Optional<FileMeta>, FileMeta> {
  override fun apply(it: Optional<FileMeta>) = it.get()
}
