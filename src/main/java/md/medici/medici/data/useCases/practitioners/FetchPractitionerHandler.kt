/*
 * Fetches one practitioner from the practitioner service, records its availability and stores it
 * in the key-value cache, then combines that with any cached copy according to the requested data
 * source. Each network value first goes through doOnNext to the availability model, then through
 * map, which writes it under the use case key or, when the key is null, under the class name
 * string. PREFER_NETWORK emits the cached copy before the network result, and PREFER_CACHE stops
 * after the first item.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.models.AvailabilityModel
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class FetchPractitionerHandler @Inject constructor(private val practitionersRepository: PractitionerService,
                                                   private val availabilityModel: AvailabilityModel,
                                                   private val cache: KeyValueCache) :
    UseCaseHandler<Observable<Practitioner>, FetchPractitioner> {

    override fun execute(useCase: FetchPractitioner): Observable<Practitioner> {

        val response = practitionersRepository.getPractitioner(useCase.practitionerId)
                .doOnNext {
                    availabilityModel.setAvailability(it.uid, it.available)
                }

        // The cache write runs only when the network observable emits, so emitting a cached value
        // never rewrites the cache.
        val cacheUseCase = response.map { cache.put(it, useCase.key ?: Practitioner::class.toString()); it }

        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY                                      -> cacheUseCase
            DataSource.PREFER_NETWORK                                    -> {
                // The cache is read when execute is called, not on subscription, so a later
                // subscriber sees the value as it was at this call.
                val valueFromCache: Practitioner? = cache[useCase.key ?: Practitioner::class.toString()]
                val cachedValue: Observable<Practitioner> =
                        if (valueFromCache != null) Observable.just(valueFromCache) else Observable.empty()
                // On a cache hit, subscribers get two values: the cached one first, then the fresh
                // one.
                cacheUseCase.startWith(cachedValue)
            }
            DataSource.PREFER_CACHE                                      -> {
                val valueFromCache: Practitioner? = cache[useCase.key ?: Practitioner::class.toString()]
                val cachedValue: Observable<Practitioner> =
                        if (valueFromCache != null) Observable.just(valueFromCache) else Observable.empty()
                // startWith is a concat, so when the cache hits, take(1) completes before the
                // network observable is subscribed, which skips the request, the availability
                // update and the cache write; on a miss, the first network value passes through.
                cacheUseCase.startWith(cachedValue).take(1)
            }
        }
    }
}
