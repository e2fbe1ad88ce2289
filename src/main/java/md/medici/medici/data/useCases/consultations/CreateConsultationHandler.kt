/*
 * Creates a consultation by putting the chat ID and patient ID into a CreateConsultationRequest
 * for ConsultationService.createConsultation.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.dto.CreateConsultationRequest
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler

class CreateConsultationHandler @Inject constructor(
    private val consultationsRepository: ConsultationService
) : UseCaseHandler<Observable<Consultation>, CreateConsultation> {
    /**
     * The service's Observable<Consultation> is returned directly, and nothing is stored locally,
     * unlike in the history handler.
     */
    override fun execute(useCase: CreateConsultation): Observable<Consultation> =
        consultationsRepository.createConsultation(
            CreateConsultationRequest(useCase.chatId, useCase.patientId)
        )
}
