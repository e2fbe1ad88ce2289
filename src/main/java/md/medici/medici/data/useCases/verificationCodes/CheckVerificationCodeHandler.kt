/*
 * Builds a verification check from the phone number and the code, in that order, and returns the
 * SMS service's response stream as it is.
 */
package md.medici.medici.data.useCases.verificationCodes

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.SmsVerificationCheck
import md.medici.medici.data.dto.SmsVerificationCheckResponse
import md.medici.medici.data.repository.SmsService
import md.medici.medici.data.useCases.UseCaseHandler

class CheckVerificationCodeHandler
@Inject constructor(
        val smsRepository: SmsService
) : UseCaseHandler<Observable<SmsVerificationCheckResponse>, CheckVerificationCode> {

    // Nothing is mapped or cached here, so callers read the response object themselves.
    override fun execute(useCase: CheckVerificationCode): Observable<SmsVerificationCheckResponse> =
            smsRepository.checkSmsVerification(SmsVerificationCheck(
                    useCase.phoneNumber,
                    useCase.verificationCode
            ))
}
