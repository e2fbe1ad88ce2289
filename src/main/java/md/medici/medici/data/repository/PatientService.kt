/*
 * Retrofit endpoints for the signed-in patient: reading and saving keyed app storage and
 * parameters, listing, fetching and creating chats, accepting legal terms, logging out with the
 * device state, and requesting a link to another user. Each call returns an RxJava Observable, and
 * a Unit result signals only completion.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.AcceptTermsData
import md.medici.medici.data.dto.DeviceState
import md.medici.medici.data.dto.InboxResponse
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.StoredParams
import md.medici.medici.data.dto.StoredParamsKey
import md.medici.medici.data.dto.chat.ChatOrder
import md.medici.medici.data.dto.chat.ChatResponse
import md.medici.medici.data.dto.chat.ChatServersResponse
import md.medici.medici.data.dto.chat.ChatStartWrapper
import md.medici.medici.data.dto.common.Params
import md.medici.medici.data.dto.contacts.AddContactRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints of the current patient and user.
 */
interface PatientService {

    /**
     * Get stored application parameters.
     */
    @GET("patients/current/params/appStorage/{key}")
    fun getStoredParams(@Path("key") key: StoredParamsKey): Observable<StoredParams>

    /**
     * Save stored application parameters.
     */
    @POST("patients/current/params/appStorage")
    fun saveStoredParams(@Body params: StoredParams): Observable<Unit>

    /**
     * Get application parameters.
     */
    @GET("patients/current/params")
    fun getParams(): Observable<Params>

    /**
     * Paged inbox listing: offset skips entries and limit caps the page, so offset 20 with limit
     * 20 asks for the second page. The sort value sets the order across pages.
     */
    @GET("users/current/chats")
    fun getChats(@Query("offset") offset: Int,
                 @Query("limit") limit: Int,
                 @Query("sort") sort: ChatOrder): Observable<InboxResponse>

    @GET("users/current/chatservers")
    fun getChatServers(): Observable<ChatServersResponse>

    @GET("users/current/chats/{id}")
    fun getChat(@Path("id") chatId: String): Observable<ChatResponse>

    /**
     * Creating a chat returns the same InboxResponse type as the listing, not a single
     * ChatResponse.
     */
    @POST("users/current/chats")
    fun createChat(@Body chatParticipants: ChatStartWrapper): Observable<InboxResponse>

    @POST("patients/current/legal")
    fun acceptTerms(@Body acceptData: AcceptTermsData): Observable<Unit>

    /**
     * Logout sends a DeviceState as its request body.
     */
    @POST("patients/logout")
    fun logout(@Body state: DeviceState): Observable<Message>

    /**
     * Request a link to a specific user.
     */
    @POST("patients/current/requestLinkToUser")
    fun requestContactLink(@Body request: AddContactRequest): Observable<Unit>
}
