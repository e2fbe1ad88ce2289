/*
 * Turns a CurrentPatient request into an Observable of Patient by combining the repository fetch
 * with the patient held in ProfileModel. The requested DataSource decides the order of the two
 * sources and whether each one is used. Nothing runs until the returned Observable is subscribed.
 */
package md.medici.medici.data.useCases.patients

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class CurrentPatientHandler @Inject constructor(
        private val patientRepository: PatientService2,
        private val profileModel: ProfileModel
) : UseCaseHandler<Observable<Patient>, CurrentPatient> {
    override fun execute(useCase: CurrentPatient): Observable<Patient> {
        // doOnNext posts each patient fetched from the network to ProfileModel before downstream
        // subscribers receive it, in every branch that uses network.
        val network = patientRepository.getPatient().doOnNext(CurrentPatientConsumer(profileModel::postPatient))

        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> network
            // Emits whatever patientOrEmpty yields first; startWith subscribes to the network only
            // after that source completes.
            DataSource.PREFER_NETWORK -> network.startWith(profileModel.patientOrEmpty)
            // The network is subscribed only if patientOrEmpty completes without emitting any
            // item.
            DataSource.PREFER_CACHE -> profileModel.patientOrEmpty.switchIfEmpty(network)
        }
    }
}
