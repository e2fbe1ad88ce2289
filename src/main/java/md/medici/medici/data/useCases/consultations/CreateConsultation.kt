/*
 * Carries the chat ID and patient ID that its handler sends to create a consultation.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.data.dto.Consultation
import md.medici.medici.data.useCases.UseCase

class CreateConsultation(val chatId: String, val patientId: String) :
    UseCase<Observable<Consultation>>
