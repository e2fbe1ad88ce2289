/*
 * Handles pharmacy changes by sending a patient update that carries only the pharmacy, then
 * caching the patient the server returns in the profile model.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdatePharmacyHandler
@Inject constructor(
        private val patientRepository: PatientService2,
        private val profileModel: ProfileModel
) : UseCaseHandler<Observable<@JvmSuppressWildcards Unit>, UpdatePharmacy> {

    // The post runs before the map, so subscribers get Unit only after the profile model holds the
    // updated patient.
    override fun execute(useCase: UpdatePharmacy): Observable<Unit> =
            patientRepository.updatePatient(PatientUpdate(
                    pharmacy = useCase.pharmacy
            )).doOnNext(profileModel::postPatient)
                    .map { Unit }
}
