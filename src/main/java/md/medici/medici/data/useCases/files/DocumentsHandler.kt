/*
 * Loads the document list from the document service and merges it with a key-value cache based on
 * the requested data source. The cache key is the rendered type name of List<Document>. So every
 * call shares a single cache entry, which each network emission overwrites.
 */
package md.medici.medici.data.useCases.files

import io.reactivex.Observable
import javax.inject.Inject
import kotlin.reflect.typeOf
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Document
import md.medici.medici.data.repository.DocumentService
import md.medici.medici.data.useCases.UseCaseHandler

class DocumentsHandler @Inject constructor(
    private val filesRepository: DocumentService,
    private val cache: KeyValueCache
) : UseCaseHandler<Observable<List<Document>>, Documents> {
    @OptIn(ExperimentalStdlibApi::class)
    override fun execute(useCase: Documents): Observable<List<Document>> {
        val res = filesRepository.getDocuments().map {
            // Uses the same type string as the reads below. Changing one side without the other
            // would make the cache miss every time.
            cache.put(it, typeOf<List<Document>>().toString())
            it
        }
        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> {
                res
            }
            DataSource.PREFER_CACHE -> {
                // Looked up when execute runs, not at subscription. A hit means the network is
                // never queried.
                val cache = cache.get<List<Document>>(typeOf<List<Document>>().toString())?.let {
                    Observable.just(it)
                } ?: Observable.empty()
                cache.switchIfEmpty(res)
            }
            DataSource.PREFER_NETWORK -> {
                val cache = cache.get<List<Document>>(typeOf<List<Document>>().toString())?.let {
                    Observable.just(it)
                } ?: Observable.empty()
                // Cached list first if present, then the fresh list, so up to two emissions.
                res.startWith(cache)
            }
        }
    }
}
