/*
 * Form-encoded POST to a caller-supplied URL carrying 3-D Secure fields, emitting the raw response
 * body.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface ThreeDSecureService {

    @FormUrlEncoded
    @POST
    fun submitThreeDSecure(@Url url: String,
                           @Field("connector") connector: String?,
                           @Field("MD") md: String,
                           @Field("PaReq") paReq: String,
                           @Field("TermUrl") termUrl: String): Observable<ResponseBody>
}
