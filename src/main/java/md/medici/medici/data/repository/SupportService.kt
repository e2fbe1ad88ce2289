/*
 * Sends a support request for the current patient as a multipart POST with a Write-Timeout: 0
 * header.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SupportService {

    @POST("patients/current/requestSupport")
    @Multipart
    @Headers(value = ["Write-Timeout: 0"])
    fun requestSupport(@Part body: List<MultipartBody.Part>): Observable<Unit>

}
