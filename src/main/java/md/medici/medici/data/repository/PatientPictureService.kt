/*
 * Uploads the current patient's picture as one multipart part, sending a Write-Timeout: 0 header
 * with the request.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface PatientPictureService {

    @Multipart
    @Headers(value = ["Write-Timeout: 0"])
    @POST("patients/current/picture")
    fun uploadPatientPicture(@Part image: MultipartBody.Part): Observable<Unit>

}
