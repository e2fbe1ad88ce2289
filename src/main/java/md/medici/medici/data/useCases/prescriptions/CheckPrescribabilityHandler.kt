/*
 * Answers a CheckPrescribability use case by building a CheckPrescribabilityRequest from its
 * identifiers and returning the prescription service's Observable unchanged.
 */
package md.medici.medici.data.useCases.prescriptions

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.CheckPrescribabilityRequest
import md.medici.medici.data.dto.CheckPrescribabilityResponse
import md.medici.medici.data.repository.PrescriptionService
import md.medici.medici.data.useCases.UseCaseHandler

class CheckPrescribabilityHandler @Inject constructor(private val prescriptionsRepository: PrescriptionService) : UseCaseHandler<Observable<CheckPrescribabilityResponse>, CheckPrescribability> {

    /**
     * Both ids go to the request constructor by position, chat id first, so swapping the request's
     * parameter order would silently swap them.
     */
    override fun execute(useCase: CheckPrescribability): Observable<CheckPrescribabilityResponse> =
            prescriptionsRepository.checkPrescribability(CheckPrescribabilityRequest(useCase.chatUid, useCase.patientUid))

}
