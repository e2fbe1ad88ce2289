/*
 * Retrofit endpoints for patient login and password reset, each returning an RxJava Observable of
 * the decoded response body.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.Credentials
import md.medici.medici.data.dto.Email
import md.medici.medici.data.dto.LoginResponse
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.ResetPasswordRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Account related operations.
 */
interface AccountService {

    /**
     * Login the user.
     */
    @POST("patients/login")
    fun login(@Body credentials: Credentials): Observable<LoginResponse>

    /**
     * Posts the email and emits the server's message.
     */
    @POST("patients/password")
    fun requestPasswordReset(@Body email: Email): Observable<Message>

    /**
     * The Unit result means only success or failure matters.
     */
    @POST("patients/resetPassword")
    fun resetPassword(@Body request: ResetPasswordRequest): Observable<Unit>
}
