package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.ActivationCode
import md.medici.medici.data.dto.ActivationCodeRequest
import md.medici.medici.data.dto.ActivationCodesResponse
import md.medici.medici.data.dto.CountryCode
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Activation code endpoints.
 */
interface ActivationCodeService {

    /**
     * Find a specific activation code.
     */
    @GET("activationCodes/{code}")
    fun getActivationCode(@Path("code") code: String,
                          @Query("country") countryCode: CountryCode,
                          @Query("check") check: Boolean): Observable<ActivationCode>

    /**
     * Use a specific activation code.
     */
    @POST("patients/current/useActivationCode")
    fun useActivationCode(@Body codeRequest: ActivationCodeRequest): Observable<Unit>

    /**
     * Retrieve patient owned activation codes.
     */
    @GET("patients/current/activationCodes")
    fun getActivationCodes(): Observable<ActivationCodesResponse>
}
