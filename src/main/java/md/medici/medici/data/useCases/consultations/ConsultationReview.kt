/*
 * Carries a consultation ID and an integer rating, with an Observable<Message> as its result.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.data.dto.Message
import md.medici.medici.data.useCases.UseCase

class ConsultationReview(val consultationId: String, val rating: Int) : UseCase<Observable<Message>>
