/*
 * Downloads from an absolute URL given per call, returning the raw Response so the status and
 * headers are available.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface UrlDownloadService {

    /**
     * Download the content at a specific location.
     */
    @GET
    @Headers("Read-Timeout: 0")
    fun downloadUrl(@Url url: String): Observable<Response<ResponseBody>>
}
