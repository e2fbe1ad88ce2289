/*
 * Redeems an activation code through ActivationCodeService and then reloads the current patient
 * using DataSource.NETWORK_ONLY. Unit is emitted only once that reload emits.
 */
package md.medici.medici.data.useCases.activationCodes

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.ActivationCodeRequest
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.repository.ActivationCodeService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler

/**
 * Implementation of a contract between use case and data layer
 */
class UseActivationCodeHandler
@Inject constructor(private val activationCodesRepository: ActivationCodeService,
                    private val currentPatientHandler: CurrentPatientHandler): UseCaseHandler<Observable<Unit>, UseActivationCode> {

    // Each response from the service starts one patient reload, and map {} discards the patient.
    // If the service completes without emitting, no reload runs. If it fails, the error passes
    // through.
    override fun execute(useCase: UseActivationCode): Observable<Unit> = activationCodesRepository
            .useActivationCode(ActivationCodeRequest(useCase.code))
            .flatMap { currentPatientHandler.execute(CurrentPatient(DataSource.NETWORK_ONLY)) }
            .map {}
}
