/*
 * Sends a birthday change to the patient repository and posts each returned patient to
 * ProfileModel as it passes through. The Observable is returned unsubscribed, so the caller's
 * subscription triggers the update.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdateBirthDateHandler @Inject constructor(
        private val repository: PatientService2,
        private val profileModel: ProfileModel) : UseCaseHandler<Observable<Patient>, UpdateBirthDate> {
    override fun execute(useCase: UpdateBirthDate): Observable<Patient> {
        // Only birthday is named, so every other PatientUpdate parameter keeps its default value.
        return repository.updatePatient(PatientUpdate(birthday = useCase.date))
                .doOnNext(UpdateBirthDateConsumer(profileModel::postPatient))
    }
}
