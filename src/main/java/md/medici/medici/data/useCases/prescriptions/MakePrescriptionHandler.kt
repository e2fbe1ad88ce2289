/*
 * Resolves a MakePrescription use case by asking the prescription service for the start page of
 * its consultation, emitted as a String.
 */
package md.medici.medici.data.useCases.prescriptions

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.PrescriptionService
import md.medici.medici.data.useCases.UseCaseHandler

class MakePrescriptionHandler @Inject constructor(private val prescriptionsRepository: PrescriptionService) : UseCaseHandler<Observable<String>, MakePrescription> {

    /**
     * No operators are added, so the service's items and errors reach the caller unchanged.
     */
    override fun execute(useCase: MakePrescription): Observable<String> =
            prescriptionsRepository.getPrescriptionStartPage(useCase.consultationId)

}
