/*
 * Fetches one document's details from either a per-host chat repository or the document service.
 * It then combines the network result with a key-value cache according to the request's data
 * source. Each network emission is written to the cache under the request key. This means later
 * PREFER_CACHE calls with the same key can skip the network.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Document
import md.medici.medici.data.dto.DocumentHost
import md.medici.medici.data.repository.DocumentService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.di.ChatRepoProvider

class DocumentInfoHandler @Inject constructor(
    private val filesRepository: DocumentService,
    private val chatRepoProvider: ChatRepoProvider,
    private val cache: KeyValueCache
) : UseCaseHandler<Observable<Document>, DocumentInfo> {
    override fun execute(useCase: DocumentInfo): Observable<Document> {
        val doc:Observable<Document> = when (useCase.documentHost) {
            DocumentHost.CHAT -> {
                // CHAT needs a host. A null host throws here, when execute is called, before any
                // observable exists.
                chatRepoProvider.create(useCase.host!!).getChatDocumentInfo(useCase.documentId).map {
                    it.doc
                }
            }
            DocumentHost.CORE -> {
                filesRepository.getDocument(useCase.documentId)
            }
            else -> throw IllegalArgumentException("Document Info is not available")
        }

        // The cache is only written when the network observable emits after subscription, not when
        // execute is called.
        val res:Observable<Document> = doc.map {
            cache.put(it, useCase.key)
            it
        }
        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> {
                res
            }
            DataSource.PREFER_CACHE -> {
                // The cache is read eagerly during execute. On a hit the network source is never
                // subscribed, so the entry is not refreshed.
                val cache =
                    cache.get<Document>(useCase.key)?.let { Observable.just(it) }
                        ?: Observable.empty()
                cache.switchIfEmpty(res)
            }
            DataSource.PREFER_NETWORK -> {
                val cache =
                    cache.get<Document>(useCase.key)?.let { Observable.just(it) }
                        ?: Observable.empty()
                // Emits the cached document first (if any) and then the network one, so a
                // subscriber may get two items.
                res.startWith(cache)
            }
        }
    }
}
