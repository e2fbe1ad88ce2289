/*
 * Sends all five fields of an UpdateMissingInfo request to the repository as one PatientUpdate.
 * Each patient it returns is posted to ProfileModel before downstream subscribers receive it.
 * Nothing is sent until the returned Observable is subscribed.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdateMissingInfoHandler @Inject constructor(
        private val patientRepository: PatientService2,
        private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Patient>, UpdateMissingInfo> {
    override fun execute(useCase: UpdateMissingInfo): Observable<Patient> {
        // Each use-case field maps by name to the PatientUpdate parameter of the same name, so all
        // five travel in one call rather than five separate updates.
        return patientRepository.updatePatient(PatientUpdate(
                phone = useCase.phone,
                birthday = useCase.birthday,
                gender = useCase.gender,
                location = useCase.location,
                pharmacy = useCase.pharmacy
        )).doOnNext(UpdateMissingInfoConsumer(profileModel::postPatient))
    }
}
