/*
 * Fetches the full activation-code list straight from ActivationCodeService, with no caching.
 */
package md.medici.medici.data.useCases.activationCodes

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.ActivationCodesResponse
import md.medici.medici.data.repository.ActivationCodeService
import md.medici.medici.data.useCases.UseCaseHandler

/**
 * Implementation of a contract between use case and data layer
 */
class GetActivationCodesHandler
@Inject constructor(private val activationCodesRepository: ActivationCodeService): UseCaseHandler<Observable<ActivationCodesResponse>, GetActivationCodes> {

    // The use case has no parameters and is ignored, so every call returns the repository's
    // Observable unchanged.
    override fun execute(useCase: GetActivationCodes): Observable<ActivationCodesResponse> =
            activationCodesRepository.getActivationCodes()
}
