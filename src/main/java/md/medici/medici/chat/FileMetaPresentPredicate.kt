/*
 * Returns whether the Optional holds a FileMeta, the exact precondition FileMetaMapper needs
 * before calling get().
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import java.util.Optional
import md.medici.files.FileMeta

internal object FileMetaPresentPredicate
  : Predicate<Optional<FileMeta>> {
  override fun test(it: Optional<FileMeta>) = it.isPresent
}
