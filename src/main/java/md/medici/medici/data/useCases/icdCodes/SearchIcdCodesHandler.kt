/*
 * Answers a SearchIcdCodes use case by passing its phrase to the ICD codes service and keeping
 * only the icd10 list of each response.
 */
package md.medici.medici.data.useCases.icdCodes

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.IcdCode
import md.medici.medici.data.repository.IcdCodesService
import md.medici.medici.data.useCases.UseCaseHandler

class SearchIcdCodesHandler @Inject constructor(private val icdCodesRepository: IcdCodesService):
        UseCaseHandler<Observable<List<IcdCode>>, SearchIcdCodes> {

    override fun execute(useCase: SearchIcdCodes) = icdCodesRepository.searchIcdCodes(useCase.phrase)
            .map { it.icd10 }
}
