/*
 * Requests a link to the given practitioner, with the service chosen by build flavor. When
 * isPractitionersFlavor() is true it calls PractitionerService.requestPractitionerLink; otherwise
 * it calls PatientService2.requestLinkToPractitioner. Both paths pass the same practitioner
 * object, and the caller receives that service's Observable unchanged.
 */
package md.medici.medici.data.useCases.contacts

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.repository.PractitionerService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.isPractitionersFlavor

class LinkToPractitionerHandler @Inject constructor(
    private val patientRepository: PatientService2,
    private val practitionersRepository: PractitionerService
) : UseCaseHandler<Observable<Unit>, LinkToPractitioner> {
    override fun execute(useCase: LinkToPractitioner) =
        if (isPractitionersFlavor()) practitionersRepository.requestPractitionerLink(useCase.practitioner)
        else patientRepository.requestLinkToPractitioner(useCase.practitioner)
}
