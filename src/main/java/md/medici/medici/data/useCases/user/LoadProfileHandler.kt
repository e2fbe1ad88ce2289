/*
 * Loads the current patient by passing the same DataSource to CurrentPatientHandler. It then maps
 * each patient to Unit, so callers only learn that a load finished.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler

class LoadProfileHandler @Inject constructor(private val currentPatientHandler: CurrentPatientHandler) : UseCaseHandler<Observable<Unit>, LoadProfile> {

    override fun execute(useCase: LoadProfile): Observable<Unit> {
        return currentPatientHandler
                .execute(CurrentPatient(useCase.dataSource))
                .map { Unit }
    }

}
