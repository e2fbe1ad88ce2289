/*
 * Serializable phone number and code pair, declared as a use case producing an Observable of
 * SmsVerificationCheckResponse.
 */
package md.medici.medici.data.dto

import io.reactivex.Observable
import kotlinx.serialization.Serializable
import md.medici.medici.data.useCases.UseCase

@Serializable
data class SmsVerificationCheck(
    val phoneNumber: String,
    val verificationCode: String
) : UseCase<Observable<SmsVerificationCheckResponse>>
