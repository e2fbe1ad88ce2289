/*
 * Sends a practitioner update that holds only the pricing model, and caches each returned
 * practitioner under the class name string.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.PractitionerUpdate
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class UpdatePricingSummaryHandler
@Inject
constructor(private val practitionersRepository: PractitionerService,
            private val runtimeCache: KeyValueCache) : UseCaseHandler<Observable<Practitioner>, UpdatePricingSummary> {

    override fun execute(useCase: UpdatePricingSummary): Observable<Practitioner> {
        val practitionerUpdate = PractitionerUpdate(pricingModel = useCase.price)

        val response = practitionersRepository.updatePractitioner(practitionerUpdate)
                .map {
                    // This replaces the entry that FetchPractitionerHandler reads for keyless
                    // requests; if the update errors, map never runs and the cache is left as it
                    // was.
                    runtimeCache.put(it, Practitioner::class.toString())
                    it
                }

        return response
    }
}
