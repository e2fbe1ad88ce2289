/*
 * Sends a patient update that carries only the phone number, and reports whatever the server flags
 * about that field.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.PatientUpdate
import md.medici.medici.data.repository.PatientService2
import md.medici.medici.data.useCases.UseCaseHandler

class UpdatePhoneNumberHandler
@Inject constructor(
        private val patientRepository: PatientService2
) : UseCaseHandler<Observable<@JvmSuppressWildcards String>, UpdatePhoneNumber> {

    // Emits the value stored under the phone key of invalidFields, or an empty string when the map
    // is null or has no such key.
    override fun execute(useCase: UpdatePhoneNumber): Observable<String> =
            patientRepository.updatePatient(PatientUpdate(
                    phone = useCase.phone
            )).map { it.invalidFields?.get("phone") ?: "" }
}
