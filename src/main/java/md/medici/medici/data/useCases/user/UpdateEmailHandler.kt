/*
 * Passes a PatientUpdate that sets only the email to PatientService2.updatePatient, and emits the
 * validation message returned for that field.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdateEmailHandler @Inject constructor(private val patientRepository: PatientService2) : UseCaseHandler<Observable<String>, UpdateEmail> {

    override fun execute(useCase: UpdateEmail): Observable<String> {
        val patientUpdate = PatientUpdate(email = useCase.email)
        // An empty string means the response listed no invalid email entry.
        return patientRepository.updatePatient(patientUpdate).map { it.invalidFields?.get("email") ?: "" }
    }

}
