/*
 * Passes both names in one PatientUpdate to PatientService2.updatePatient and maps the response to
 * Unit. Unlike the language and location handlers, it does not post the result to ProfileModel.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdateNameHandler @Inject constructor(private val patientRepository: PatientService2) : UseCaseHandler<Observable<Unit>, UpdateName> {

    override fun execute(useCase: UpdateName): Observable<Unit> {
        val patientUpdate = PatientUpdate(firstName = useCase.firstName, lastName = useCase.lastName)
        return patientRepository.updatePatient(patientUpdate).map { Unit }
    }

}
