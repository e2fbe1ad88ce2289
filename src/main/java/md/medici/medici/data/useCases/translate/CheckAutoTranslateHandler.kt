/*
 * Reports whether the current patient has auto-translate on, mapping each CurrentPatientHandler
 * emission to a Boolean; the CheckAutoTranslate argument is not read.
 */
package md.medici.medici.data.useCases.translate

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import javax.inject.Inject

class CheckAutoTranslateHandler @Inject constructor(
    private val currentPatientHandler: CurrentPatientHandler
) : UseCaseHandler<Observable<Boolean>, CheckAutoTranslate> {
    /**
     * A null autoTranslate maps to false through the == true comparison, so every emission is true
     * or false.
     */
    override fun execute(useCase: CheckAutoTranslate): Observable<Boolean> =
        currentPatientHandler
            .execute(CurrentPatient())
            .map { it.autoTranslate == true }
}
