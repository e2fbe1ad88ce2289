/*
 * Searches ICD-10 codes by a free-text phrase through one GET endpoint.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.IcdCodesResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IcdCodesService {

    /**
     * A null size omits the size parameter.
     */
    @GET("insurance/icd10/search")
    fun searchIcdCodes(@Query("q") phrase: String, @Query("size") size:Int? = null): Observable<IcdCodesResponse>

}
