/*
 * Declares the Retrofit endpoints for documents: listing, fetching by id, downloading raw content,
 * deleting, and uploading either a plain file or an e-prescription. Each call returns an RxJava
 * Observable whose request runs on subscription.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.Document
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

interface DocumentService {

    @GET("documents")
    fun getDocuments(): Observable<List<Document>>

    @GET("documents/{id}")
    fun getDocument(@Path("id") documentId: String): Observable<Document>

    /**
     * The url is used as given, a relative one resolved against the base URL, and the Response
     * wrapper emits HTTP error codes as values instead of errors.
     */
    @GET
    @Headers("Read-Timeout: 0")
    fun downloadDocument(@Url url: String): Observable<Response<ResponseBody>>

    @DELETE("documents/{id}")
    fun deleteDocument(@Path("id") documentId: String): Observable<Unit>

    @POST("documents")
    @Multipart
    @Headers(value = ["Write-Timeout: 0"])
    fun uploadDocument(@Part file: MultipartBody.Part): Observable<List<Document>>

    /**
     * Same upload as uploadDocument, but the fixed type query marks the file as an e-prescription.
     */
    @POST("documents?type=e-prescription")
    @Multipart
    @Headers(value = ["Write-Timeout: 0"])
    fun uploadEPrescription(@Part file: MultipartBody.Part): Observable<List<Document>>

}
