/*
 * Adds an insurance card by passing the use case's request straight to the insurance service and
 * returning that service's Observable, with no added threading, mapping or error handling.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.repository.InsuranceService
import md.medici.medici.data.useCases.UseCaseHandler

class AddInsuranceCardHandler @Inject constructor(private val insuranceRepository: InsuranceService) : UseCaseHandler<Observable<Unit>, AddInsuranceCard> {
    override fun execute(useCase: AddInsuranceCard): Observable<Unit> {
        return insuranceRepository.addInsuranceCard(useCase.insuranceCardRequest)
    }
}
