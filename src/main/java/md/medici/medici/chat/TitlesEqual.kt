/*
 * Compares two title arrays element by element rather than by reference, so arrays with equal
 * contents count as equal.
 */
package md.medici.medici.chat

import io.reactivex.functions.BiPredicate
import md.medici.medici.utils.Title

internal object TitlesEqual : BiPredicate<Array<Title>, Array<Title>> {
    override fun test(t1: Array<Title>, t2: Array<Title>): Boolean = t1.contentEquals(t2)
}
