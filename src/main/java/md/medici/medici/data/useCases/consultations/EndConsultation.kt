/*
 * Bundles an amount, currency, chat, consultation, note and sender for ending a consultation, with
 * cptCode and icd10Code allowed to be null.
 */
package md.medici.medici.data.useCases.consultations

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class EndConsultation(
    val amount: Int,
    val currency: String,
    val chatId: String,
    val consultationId: String,
    val note: String,
    val cptCode: String?,
    val icd10Code: String?,
    val senderId: String
) : UseCase<Observable<Unit>>
