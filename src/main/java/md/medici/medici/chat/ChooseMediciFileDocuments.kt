/*
 * Converts an emitted Document array into a List so it can be consumed as an Iterable.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.data.dto.Document

internal object ChooseMediciFileDocuments : Function<Array<Document>, Iterable<Document>> {
    override fun apply(it: Array<Document>): Iterable<Document> = it.toList()
}
