/*
 * Gets Params from PatientService and uses the requested DataSource to decide how that result
 * combines with a copy held in KeyValueCache. Each result from the service is written to the cache
 * before it is emitted, so later reads can return it.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.common.Params
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler

class FetchParamsHandler @Inject constructor(private val userRepository: PatientService,
                                             private val cache: KeyValueCache) : UseCaseHandler<Observable<Params>, FetchParams> {

    override fun execute(useCase: FetchParams): Observable<Params> {
        // Nothing runs until something subscribes. Each fetched value is stored under useCase.key,
        // or under the Params class-name key when useCase.key is null.
        var network = userRepository.getParams().doOnNext { cache.put(it, useCase.key ?: Params::class.toString()) }
        network = when (useCase.dataSource) {
            DataSource.PREFER_NETWORK -> {
                // The cached value, if there is one, is emitted ahead of the service result, so a
                // subscriber can get two items.
                network.startWith(cache.get<Params>(Params::class.toString())?.let { Observable.just(it) } ?: Observable.empty())
            }
            DataSource.PREFER_CACHE -> {
                (cache.get<Params>(Params::class.toString())?.let { Observable.just(it) } ?: Observable.empty())
                        .switchIfEmpty(network)
            }
            DataSource.NETWORK_ONLY -> network
        }
        return network
    }
}
