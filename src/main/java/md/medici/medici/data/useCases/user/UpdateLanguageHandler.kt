/*
 * Passes a PatientUpdate that sets only the language to PatientService2.updatePatient. Each
 * returned patient goes to ProfileModel.postPatient before the value is mapped to Unit, so
 * ProfileModel sees it before the caller's subscriber does.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdateLanguageHandler @Inject constructor(private val patientRepository: PatientService2,
                                                private val profileModel: ProfileModel) : UseCaseHandler<Observable<Unit>, UpdateLanguage> {

    override fun execute(useCase: UpdateLanguage): Observable<Unit> {
        val patientUpdate = PatientUpdate(language = useCase.language)
        return patientRepository.updatePatient(patientUpdate)
                .doOnNext(profileModel::postPatient)
                .map { Unit }
    }

}
