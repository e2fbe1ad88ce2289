/*
 * Loads availability settings from the practitioner service and keeps a copy in the key-value
 * cache. The class name of AvailabilitySettings is the cache key. Each network result is written
 * to the cache before it is emitted. The request's DataSource then decides whether a cached value
 * is emitted first and whether the network result follows.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.AvailabilitySettings
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class FetchAvailabilitySettingsHandler @Inject constructor(
    private val practitionersRepository: PractitionerService,
    private val cache: KeyValueCache) :
    UseCaseHandler<Observable<AvailabilitySettings>, FetchAvailabilitySettings> {

    override fun execute(useCase: FetchAvailabilitySettings): Observable<AvailabilitySettings> {
        // The cache lookups below run when execute is called, not when the observable is
        // subscribed, so a late subscriber still gets the value read at call time.
        return practitionersRepository.getAvailabilitySettings()
            .map {
                cache.put(it, AvailabilitySettings::class.toString())
                it
            }.let { observable ->
                when (useCase.dataSource) {
                    DataSource.NETWORK_ONLY -> observable
                    // With a cached value this emits twice, first the cached copy and then the
                    // fresh network copy; with none, only the network copy.
                    DataSource.PREFER_NETWORK -> observable.startWith(
                        cache.get<AvailabilitySettings>(AvailabilitySettings::class.toString())
                            ?.let { Observable.just(it) } ?: Observable.empty())

                    // take(1) stops after the first item. On a cache hit, the cached copy is
                    // emitted and the network request is never subscribed, so the cache is not
                    // refreshed. On a miss, the network result is emitted and stored.
                    DataSource.PREFER_CACHE -> observable.startWith(
                        cache.get<AvailabilitySettings>(AvailabilitySettings::class.toString())
                            ?.let { Observable.just(it) } ?: Observable.empty()).take(1)
                }
            }
    }
}
