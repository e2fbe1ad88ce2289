/*
 * Wraps the open flag in DosespotWindowStatus and sends it to
 * ConsultationService.updateDosespotWindowStatus for the given consultation.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.DosespotWindowStatus
import md.medici.medici.data.dto.Message
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler

class DosespotWindowHandler @Inject constructor(
    private val consultationsRepository: ConsultationService
) : UseCaseHandler<Observable<Message>, DosespotWindow> {
    /**
     * The resulting Observable<Message> is returned as is, with no scheduler or error handling.
     */
    override fun execute(useCase: DosespotWindow): Observable<Message> =
        consultationsRepository.updateDosespotWindowStatus(
            useCase.consultationId,
            DosespotWindowStatus(useCase.open)
        )
}
