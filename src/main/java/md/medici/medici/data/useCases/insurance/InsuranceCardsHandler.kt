/*
 * Fetches insurance cards from the insurance service and unwraps the card list from each response.
 */
package md.medici.medici.data.useCases.insurance

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.InsuranceCard
import md.medici.medici.data.repository.InsuranceService
import md.medici.medici.data.useCases.UseCaseHandler

class InsuranceCardsHandler @Inject constructor(private val insuranceRepository: InsuranceService)
    : UseCaseHandler<Observable<List<InsuranceCard>>, InsuranceCards> {
    override fun execute(useCase: InsuranceCards): Observable<List<InsuranceCard>> {
        // patientId is a val, so the else branch can pass it as non-null. A null id selects the
        // call that takes no patient.
        val insuranceObservable = if(useCase.patientId == null) insuranceRepository.getInsuranceCards() else insuranceRepository.getInsuranceCardsForPatient(useCase.patientId)
        return insuranceObservable.map { it.insuranceList }
    }

}
