/*
 * Request for the details of one document, located by where it is hosted, its id and an optional
 * host. It also acts as its own cache key.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.useCases.UseCase

class DocumentInfo(
    val documentHost: DocumentHost,
    val documentId: String,
    val host: String? = null,
    val dataSource: DataSource = DataSource.PREFER_CACHE
) : UseCase<Observable<Document>>, CacheKey {
    /**
     * Joins the three fields with dashes. A null host becomes the text "null", so CHAT with id 42
     * and no host gives "CHAT-42-null".
     */
    override val key: String
        get() = "$documentHost-$documentId-$host"
}
