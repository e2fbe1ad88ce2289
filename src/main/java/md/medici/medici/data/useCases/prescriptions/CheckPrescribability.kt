/*
 * Carries the chat and patient identifiers that CheckPrescribabilityHandler packs into a request
 * for the prescription service.
 */
package md.medici.medici.data.useCases.prescriptions

import io.reactivex.Observable
import md.medici.medici.data.dto.CheckPrescribabilityResponse
import md.medici.medici.data.useCases.UseCase

class CheckPrescribability(val chatUid: String,
                           val patientUid: String) : UseCase<Observable<CheckPrescribabilityResponse>>
