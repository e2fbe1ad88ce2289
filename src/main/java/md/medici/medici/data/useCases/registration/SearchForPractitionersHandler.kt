/*
 * Runs a practitioner search by passing every SearchForPractitioners field to the practitioner
 * service and returning its response Observable.
 */
package md.medici.medici.data.useCases.registration

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.PractitionersSearchResponse
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler

class SearchForPractitionersHandler @Inject constructor(private val practitionersRepository: PractitionerService) : UseCaseHandler<Observable<PractitionersSearchResponse>, SearchForPractitioners> {

    /**
     * Named arguments bind each field to the parameter of the same name, so the service's
     * parameter order can change without swapping values; null filters and the default offset 0
     * and size 20 are forwarded as they are.
     */
    override fun execute(useCase: SearchForPractitioners): Observable<PractitionersSearchResponse> =
            practitionersRepository.searchPractitioners(firstName = useCase.firstName,
                    lastName = useCase.lastName,
                    query = useCase.query,
                    registrationId = useCase.registrationId,
                    forRegistration = useCase.forRegistration,
                    lat = useCase.lat,
                    lng = useCase.lng,
                    type = useCase.type,
                    offset = useCase.offset,
                    size = useCase.size)

}
