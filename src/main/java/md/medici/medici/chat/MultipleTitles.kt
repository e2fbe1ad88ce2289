/*
 * Reports whether a title array holds more than one entry. Empty or single-entry arrays give
 * false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.utils.Title

internal object MultipleTitles : Function<Array<Title>, Boolean> {
    override fun apply(it: Array<Title>): Boolean = it.size>1
}
