/*
 * Declares the insurance endpoints: listing available plans, reading insurance cards for a given
 * patient or the current one, and adding or deleting the current patient's cards. Add and delete
 * emit Unit, so callers learn only success or failure.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.InsuranceCardRequest
import md.medici.medici.data.dto.InsuranceCardsResponse
import md.medici.medici.data.dto.InsuranceProvidersResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InsuranceService {

    @GET("insurance/plans")
    fun getInsuranceProviders(): Observable<InsuranceProvidersResponse>

    /**
     * Same response type as getInsuranceCards, but for the patient whose id fills the path rather
     * than the current one.
     */
    @GET("patients/{patientId}/insurance")
    fun getInsuranceCardsForPatient(@Path("patientId") patientId: String): Observable<InsuranceCardsResponse>

    @GET("patients/current/insurance")
    fun getInsuranceCards(): Observable<InsuranceCardsResponse>

    @DELETE("patients/current/insurance/{id}")
    fun deleteInsuranceCard(@Path("id") insuranceCardId: String): Observable<Unit>

    @POST("patients/current/insurance")
    fun addInsuranceCard(@Body insuranceCardRequest: InsuranceCardRequest): Observable<Unit>

}
