/*
 * Accepts terms by wrapping the requested type in AcceptTermsData and passing it to
 * PatientService.acceptTerms, returning that call's Observable unchanged without touching local
 * state.
 */
package md.medici.medici.data.useCases.user

import io.reactivex.Observable
import md.medici.medici.data.dto.AcceptTermsData
import md.medici.medici.data.repository.PatientService
import md.medici.medici.data.useCases.UseCaseHandler
import javax.inject.Inject

class AcceptTermsHandler @Inject constructor(
    private val userRepository: PatientService
) : UseCaseHandler<Observable<Unit>, AcceptTerms> {

    override fun execute(useCase: AcceptTerms): Observable<Unit> =
        userRepository.acceptTerms(AcceptTermsData(useCase.type))
}
