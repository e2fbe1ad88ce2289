/*
 * Returns a specialty, preferring the copy cached under the request's key and otherwise falling
 * back to the specialty service, whose result is then written to the cache.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.repository.SpecialtyService
import md.medici.medici.data.useCases.UseCaseHandler

class SpecialtyHandler @Inject constructor(private val specialtiesRepository: SpecialtyService,
                                           private val cache: KeyValueCache) :
    UseCaseHandler<Observable<md.medici.medici.data.dto.Specialty>, Specialty> {

    override fun execute(useCase: Specialty): Observable<md.medici.medici.data.dto.Specialty> {

        val response = specialtiesRepository.getSpecialty(useCase.specialtyId)
                .map { cache.put(it, useCase.key); it }

        // The cache is read eagerly when execute runs, not when a subscriber arrives.
        val valueFromCache: md.medici.medici.data.dto.Specialty? = cache[useCase.key]
        val cachedValue: Observable<md.medici.medici.data.dto.Specialty> =
                if (valueFromCache != null) Observable.just(valueFromCache) else Observable.empty()

        // On a hit, the cached value is emitted and take(1) ends the stream before the service
        // call is subscribed; on a miss, the empty observable lets the first service result
        // through.
        return response.startWith(cachedValue).take(1)
    }
}
