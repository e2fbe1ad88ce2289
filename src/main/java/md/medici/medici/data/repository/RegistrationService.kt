/*
 * Registers a patient and checks registration data beforehand, the check answering with a Message.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.RegistrationResponse
import md.medici.medici.data.dto.RegistrationValidationWrapper
import md.medici.medici.data.dto.RegistrationWrapper
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RegistrationService {

    /**
     * immediateLogin is non-null, so it is always sent as true or false.
     */
    @POST("patients/register")
    fun register(@Body wrapper: RegistrationWrapper, @Query("immediateLogin") immediateLogin: Boolean): Observable<RegistrationResponse>

    @POST("patients/register/check")
    fun checkRegistration(@Body wrapper: RegistrationValidationWrapper): Observable<Message>
}
