/*
 * Ends a consultation on the server. It builds an EndConsultationRequest from the EndConsultation
 * use case and sends it with the consultation id through ConsultationService. The reply becomes
 * Unit, and a success logs a completion analytics event. A 422 error starts a detached,
 * network-only reload of the chat's details through ChatDetailsHandler, and the error still
 * reaches the subscriber.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.analytics.AdjustEvent
import md.medici.medici.analytics.Analytics
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.EndConsultationRequest
import md.medici.medici.data.repository.ConsultationService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.utils.AppException.ApiError
import md.medici.medici.utils.AppException.HttpError
import md.medici.medici.utils.extensions.catchErrorJustComplete
import java.util.UUID
import javax.inject.Inject

class EndConsultationHandler @Inject constructor(
    private val consultationsRepository: ConsultationService,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val analytics: Analytics
) : UseCaseHandler<Observable<Unit>, EndConsultation> {

    override fun execute(useCase: EndConsultation) =
        consultationsRepository.endConsultation(
            useCase.consultationId, with(useCase) {
                // Each execute call generates a new random UUID as the request's last field, so a
                // retried call sends a different value.
                EndConsultationRequest(
                    amount,
                    currency,
                    chatId,
                    consultationId,
                    note,
                    cptCode,
                    icd10Code,
                    senderId,
                    UUID.randomUUID().toString()
                )
            }
        ).map {}
            .doOnNext { analytics.logEvent(AdjustEvent.CONSULTATION_COMPLETED) }
            .doOnError {
                // On a 422 response, reload the chat details from the network
                if (
                    it is ApiError && it.status == 422
                    || it is HttpError && it.status == 422
                ) {
                    // The reload is subscribed here and left running on its own.
                    // catchErrorJustComplete handles the reload's own failure, and doOnError still
                    // passes the original error downstream.
                    chatDetailsHandler
                        .execute(ChatDetails(useCase.chatId, DataSource.NETWORK_ONLY))
                        .catchErrorJustComplete(null)
                        .subscribe()
                }
            }
}
