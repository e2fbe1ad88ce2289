/*
 * Submits a consultation rating by wrapping it in a ConsultationReviewRequest and passing it with
 * the consultation ID to ConsultationService.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.ConsultationReviewRequest
import md.medici.medici.data.dto.Message
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler

class ConsultationReviewHandler @Inject constructor(
    private val consultationsRepository: ConsultationService
) : UseCaseHandler<Observable<Message>, ConsultationReview> {
    /**
     * The service's Observable is returned unchanged, so no scheduler or error handling is added
     * here.
     */
    override fun execute(useCase: ConsultationReview): Observable<Message> =
        consultationsRepository.submitConsultationReview(
            useCase.consultationId,
            ConsultationReviewRequest(useCase.rating)
        )
}
