package md.medici.medici.data.useCases.activationCodes

import io.reactivex.Observable
import md.medici.medici.data.dto.ActivationCodesResponse
import md.medici.medici.data.useCases.UseCase

/**
 * Represents a contract between presentation and model layer.
 */
class GetActivationCodes: UseCase<Observable<ActivationCodesResponse>>
