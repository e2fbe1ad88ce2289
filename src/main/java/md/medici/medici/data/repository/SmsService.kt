/*
 * Sends and checks SMS verification codes, and posts contacts under a practitioner. The check
 * emits an SmsVerificationCheckResponse, while sending emits only completion.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.SmsContact
import md.medici.medici.data.dto.SmsContactResponse
import md.medici.medici.data.dto.SmsVerificationCheck
import md.medici.medici.data.dto.SmsVerificationCheckResponse
import md.medici.medici.data.dto.SmsVerificationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SmsService {

    @POST("sms/verification/send")
    fun sendSmsVerification(@Body smsVerificationRequest: SmsVerificationRequest): Observable<Unit>

    @POST("sms/verification/check")
    fun checkSmsVerification(@Body smsVerificationCheck: SmsVerificationCheck): Observable<SmsVerificationCheckResponse>

    /**
     * Unlike the verification calls, contacts are posted under the practitioner uid in the path
     * and answered with an SmsContactResponse.
     */
    @POST("sms/{practitionerUid}/contacts")
    fun sendSmsContacts(@Path("practitionerUid") practitionerUid: String, @Body smsContact: SmsContact): Observable<SmsContactResponse>
}
