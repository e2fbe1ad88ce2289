/*
 * Declares the practitioner endpoints: a carousel, paged search, reading one practitioner,
 * updating status and profile, availability settings, link requests and polls. Searches page by
 * from and size, while poll calls take a PollType path segment to read options and then finish the
 * poll.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.AvailabilitySettings
import md.medici.medici.data.dto.Message
import md.medici.medici.data.dto.NpiSearchPractitioner
import md.medici.medici.data.dto.Practitioner
import md.medici.medici.data.dto.PractitionerUpdate
import md.medici.medici.data.dto.PractitionersCarousel
import md.medici.medici.data.dto.PractitionersSearchResponse
import md.medici.medici.data.dto.ProviderType
import md.medici.medici.data.dto.polls.FinishPollRequest
import md.medici.medici.data.dto.polls.PollOptionsResponse
import md.medici.medici.data.dto.polls.PollType
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PractitionerService {

    /**
     * Null areaCode or size is left out of the query.
     */
    @GET("carousel")
    fun getCarousel(@Query("areaCode") areaCode: String?, @Query("size") size: Int?): Observable<PractitionersCarousel>

    /**
     * Every nullable filter is dropped from the query when null, offset is sent under the name
     * from, and lat and lng travel as strings.
     */
    @GET("practitioners/opensearch.v3")
    fun searchPractitioners(@Query("firstname") firstName: String?,
                                @Query("lastname") lastName: String?,
                                @Query("q") query: String?,
                                @Query("registrationId") registrationId: String?,
                                @Query("forRegistration") forRegistration: Boolean?,
                                @Query("lat") lat: String?,
                                @Query("lng") lng: String?,
                                @Query("type") type: ProviderType?,
                                @Query("from") offset: Int,
                                @Query("size") size: Int): Observable<PractitionersSearchResponse>

    @GET("practitioners/{id}")
    fun getPractitioner(@Path("id") practitionerId: String): Observable<Practitioner>

    @POST("practitioners/current/status")
    fun updatePractitionerStatus(@Body body: Map<String, @JvmSuppressWildcards Boolean>): Observable<Unit>

    @POST("practitioners/current")
    fun updatePractitioner(@Body body: PractitionerUpdate): Observable<Practitioner>

    @GET("practitioners/availability/settings")
    fun getAvailabilitySettings(): Observable<AvailabilitySettings>

    @POST("practitioners/current/requestLinkToPr")
    fun requestPractitionerLink(@Body practitioner: NpiSearchPractitioner): Observable<Unit>

    /**
     * PollType fills the path as a string, toString by default unless a converter is registered.
     */
    @GET("practitioners/current/polls/{type}/options")
    fun getPollOptions(@Path("type") type: PollType): Observable<PollOptionsResponse>

    /**
     * Sends a FinishPollRequest for the same PollType path and emits a Message.
     */
    @PUT("practitioners/current/polls/{type}/finish")
    fun finishPoll(@Path("type") type: PollType, @Body body: FinishPollRequest): Observable<Message>
}
