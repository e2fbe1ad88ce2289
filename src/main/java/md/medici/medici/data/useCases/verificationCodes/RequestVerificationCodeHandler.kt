/*
 * Asks the SMS service to send a verification code to the requested phone number, and returns the
 * service's Unit stream.
 */
package md.medici.medici.data.useCases.verificationCodes

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.SmsVerificationRequest
import md.medici.medici.data.repository.SmsService
import md.medici.medici.data.useCases.UseCaseHandler

class RequestVerificationCodeHandler
@Inject constructor(
        val smsRepository: SmsService
) : UseCaseHandler<Observable<@JvmSuppressWildcards Unit>, RequestVerificationCode> {

    // The request object wraps only the phone number, and errors from the service reach the caller
    // unchanged.
    override fun execute(useCase: RequestVerificationCode): Observable<Unit> =
            smsRepository.sendSmsVerification(SmsVerificationRequest(useCase.phoneNumber))
}
