/*
 * Deletes an insurance card by passing the use case's card id straight to the insurance service,
 * which is the same delegation the add handler uses, with no added scheduling, mapping or error
 * handling.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.InsuranceService
import md.medici.medici.data.useCases.UseCaseHandler

class DeleteInsuranceCardHandler @Inject constructor(
    private val insuranceRepository: InsuranceService) : UseCaseHandler<Observable<Unit>, DeleteInsuranceCard> {
    override fun execute(useCase: DeleteInsuranceCard): Observable<Unit> {
        return insuranceRepository.deleteInsuranceCard(useCase.insuranceCardId)
    }

}
