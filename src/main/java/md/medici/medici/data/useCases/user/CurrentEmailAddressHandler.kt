package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import javax.inject.Inject

class CurrentEmailAddressHandler @Inject constructor(
    private val currentPatientHandler: CurrentPatientHandler
) : UseCaseHandler<Observable<String?>, CurrentEmailAddress> {
    /**
     * Emits null when the current patient has no email, once per patient emission.
     */
    override fun execute(useCase: CurrentEmailAddress): Observable<String?> =
        currentPatientHandler
            .execute(CurrentPatient())
            .map { it.email }
}
