/*
 * Checks whether a request can be prescribed and fetches a prescription start page for a
 * consultation.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.CheckPrescribabilityRequest
import md.medici.medici.data.dto.CheckPrescribabilityResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PrescriptionService {
    @POST("eprescribe/check")
    fun checkPrescribability(@Body request: CheckPrescribabilityRequest): Observable<CheckPrescribabilityResponse>

    /**
     * Emits the body as a String, so the Retrofit instance needs a converter producing strings.
     */
    @GET("prescriptions/startPage")
    fun getPrescriptionStartPage(@Query("consultationId")consultationId: String): Observable<String>
}
