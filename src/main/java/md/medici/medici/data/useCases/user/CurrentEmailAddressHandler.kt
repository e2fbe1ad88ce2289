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
     * Emits the email once per patient emission, an empty string when the patient has no email.
     */
    override fun execute(useCase: CurrentEmailAddress): Observable<String?> =
        currentPatientHandler
            .execute(CurrentPatient())
            .map { it.email.orEmpty() }
}
