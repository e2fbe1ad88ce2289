package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.contacts.ContactTypes
import md.medici.medici.data.dto.contacts.Contacts
import md.medici.medici.data.dto.contacts.Invitation
import md.medici.medici.data.dto.contacts.ReplyToConnectionRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints for contacts and invitations.
 */
interface ContactService {

    /**
     * Get contacts list for the current user.
     */
    @GET("patients/current/contacts")
    fun getContacts(@Query("types") types: ContactTypes?): Observable<Contacts>

    /**
     * Get a contact for the current user.
     */
    @GET("patients/current/contacts/{contactId}")
    fun getContact(@Path("contactId") contactId: String): Observable<Contact>

    /**
     * Reply to a contact request.
     */
    @POST("patients/current/replyToConnectionRequest")
    fun replyToConnectionRequest(@Body body: ReplyToConnectionRequest): Observable<Unit>

    /**
     * Send an invitation.
     */
    @POST("{contactRole}/invite")
    fun sendInvitation(@Path("contactRole") contactRole: String, @Body invitation: Invitation): Observable<Unit>

    /**
     * Import invitations by sending CSV file as attachment using form data.
     */
    @Headers("Write-Timeout: 0")
    @Multipart
    @POST("{contactRole}/current/inviteByFile?format=csv&importOnly=false&sendInvitation=true")
    fun importInvitations(@Path("contactRole") contactRole: String, @Part file: MultipartBody.Part): Observable<Unit>
}
