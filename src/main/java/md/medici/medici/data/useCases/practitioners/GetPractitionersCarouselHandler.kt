/*
 * Loads the practitioners carousel from the practitioner service and passes each result through
 * unchanged, caching the specialties it contains as a side effect.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.PractitionersCarousel
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.extensions.cache
import md.medici.medici.utils.extensions.getDisplayName

class GetPractitionersCarouselHandler @Inject constructor(private val cache: KeyValueCache,
                                                          private val practitionersRepository: PractitionerService)
    : UseCaseHandler<Observable<PractitionersCarousel>, GetPractitionersCarousel> {

    override fun execute(useCase: GetPractitionersCarousel): Observable<PractitionersCarousel> {

        // The state code is sent by its display name. For each emitted carousel, the specialties
        // of all entries are flattened into one list and handed to the cache extension, and a
        // specialty repeated across entries is added once per occurrence.
        return practitionersRepository.getCarousel(useCase.stateCode?.getDisplayName(), useCase.size)
                .doOnNext { carousel -> ArrayList<md.medici.medici.data.dto.Specialty>().apply { carousel.carousel.forEach { addAll(it.specialties) } }.cache(cache) }
    }
}
