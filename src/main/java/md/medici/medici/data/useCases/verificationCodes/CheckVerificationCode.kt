/*
 * A request to check a verification code against a phone number; its handler emits the server's
 * response to that check.
 */
package md.medici.medici.data.useCases.verificationCodes

import io.reactivex.Observable
import md.medici.medici.data.dto.SmsVerificationCheckResponse
import md.medici.medici.data.useCases.UseCase

class CheckVerificationCode(
        val phoneNumber: String,
        val verificationCode: String
) : UseCase<Observable<SmsVerificationCheckResponse>>
