/*
 * Sends a practitioner update that holds only a biography built from the summary text, and caches
 * each returned practitioner under the class name string.
 */
package md.medici.medici.data.useCases.practitioners

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.cache.KeyValueCache
import md.medici.medici.data.dto.Biography
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.PractitionerUpdate
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class UpdatePersonalSummaryHandler
@Inject
constructor(private val practitionersRepository: PractitionerService,
            private val runtimeCache: KeyValueCache) : UseCaseHandler<Observable<Practitioner>, UpdatePersonalSummary> {

    override fun execute(useCase: UpdatePersonalSummary): Observable<Practitioner> {
        // Only biography is passed, so the other PractitionerUpdate fields keep their default
        // values.
        val practitionerUpdate = PractitionerUpdate(biography = Biography(useCase.personalSummary))

        val response = practitionersRepository.updatePractitioner(practitionerUpdate)
                .map { runtimeCache.put(it, Practitioner::class.toString()); it }

        return response
    }
}
