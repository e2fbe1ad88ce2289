/*
 * Sends a gender change to the patient repository and posts each returned patient to ProfileModel
 * before subscribers see it. The request is sent only when the returned Observable is subscribed.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdateGenderHandler @Inject constructor(
        private val patientRepository: PatientService2,
        private val profileModel: ProfileModel) : UseCaseHandler<Observable<Patient>, UpdateGender> {
    override fun execute(useCase: UpdateGender): Observable<Patient> =
            patientRepository.updatePatient(PatientUpdate(gender = useCase.gender))
                    .doOnNext(UpdateGenderConsumer(profileModel::postPatient))
}
