/*
 * Combines the insurance service with a key-value cache, storing every fetched provider response
 * and reducing each emitted response to its plans list.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.CacheKey
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.InsuranceProvider
import md.medici.medici.data.dto.InsuranceProvidersResponse
import md.medici.medici.data.repository.InsuranceService
import md.medici.medici.data.useCases.UseCaseHandler

class InsuranceProvidersHandler @Inject constructor (private val insuranceRepository: InsuranceService,
                                                     private val cache: KeyValueCache)
    : UseCaseHandler<Observable<List<InsuranceProvider>>, InsuranceProviders> {
    override fun execute(useCase: InsuranceProviders): Observable<List<InsuranceProvider>> {
        // key is always null, so both put and get fall back to the response class's toString() as
        // the cache key, which keeps reads and writes on the same entry.
        val key: CacheKey? = null
        // Emits the cached response first (if any), then the fresh one, which is also stored in the cache
        return insuranceRepository.getInsuranceProviders()
                .map { response ->
                    cache.put(response, key?.key ?: InsuranceProvidersResponse::class.toString())
                    response
                }
                .let {
                    // The cache is read when execute builds the Observable, not at subscription,
                    // so a later subscriber still starts with the value that was cached at build
                    // time.
                    val queryFromCache: Observable<InsuranceProvidersResponse> = (
                            cache.get<InsuranceProvidersResponse>(InsuranceProvidersResponse::class.toString())?.let {
                                Observable.just(it)
                            } ?: Observable.empty())
                    // When nothing is cached, startWith an empty Observable leaves only the
                    // network response. If the network call fails, the error follows any cached
                    // emission.
                    it.startWith(queryFromCache)
                }
                .map { it.plans }
    }
}
