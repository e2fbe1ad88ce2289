/*
 * A request to send a verification code by SMS to the given phone number.
 */
package md.medici.medici.data.useCases.verificationCodes

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class RequestVerificationCode(
        val phoneNumber: String
) : UseCase<Observable<@JvmSuppressWildcards Unit>>
