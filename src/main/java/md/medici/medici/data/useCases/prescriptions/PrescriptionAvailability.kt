package md.medici.medici.data.useCases.prescriptions

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Asks whether e-prescriptions can be written; the handler emits the answer.
 */
class PrescriptionAvailability : UseCase<Observable<Boolean>>
