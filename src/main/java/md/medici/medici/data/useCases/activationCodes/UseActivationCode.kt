package md.medici.medici.data.useCases.activationCodes

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

/**
 * Represents a contract between presentation and model layer.
 *
 * @param code [String] representing activation code value
 */
class UseActivationCode(val code: String): UseCase<Observable<Unit>>
