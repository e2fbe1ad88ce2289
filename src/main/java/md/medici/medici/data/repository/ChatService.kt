package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.CallError
import md.medici.medici.data.dto.CallRoom
import md.medici.medici.data.dto.CallStats
import md.medici.medici.data.dto.EndCallRequest
import md.medici.medici.data.dto.chat.ChatAdminChangeRequest
import md.medici.medici.data.dto.chat.ChatDocumentInfo
import md.medici.medici.data.dto.chat.ChatMessage
import md.medici.medici.data.dto.chat.ChatMessageDestinationType
import md.medici.medici.data.dto.chat.ChatMessageItem
import md.medici.medici.data.dto.chat.ChatMessagesRequest
import md.medici.medici.data.dto.chat.ChatMessagesResponse
import md.medici.medici.data.dto.chat.Position
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Chat related REST API call.
 */
interface ChatService {

    /**
     * Get message details.
     */
    @GET("chat/{chatId}/messages/{messageId}")
    fun getChatMessage(
            @Path("chatId") chatId: String,
            @Path("messageId") messageId: String,
            @Query("translate") translate: Boolean?
    ): Observable<ChatMessage>

    /**
     * Get message collection.
     */
    @POST("chat/messages")
    fun getChatMessages(@Body chats: ChatMessagesRequest): Observable<ChatMessagesResponse>

    /**
     * Get metadata for a specific document.
     */
    @GET("document/{documentId}")
    fun getChatDocumentInfo(@Path("documentId") documentId: String): Observable<ChatDocumentInfo>

    /**
     * Download the content at a specific location.
     */
    @GET
    @Headers("Read-Timeout: 0")
    fun downloadUrl(@Url url: String): Observable<Response<ResponseBody>>

    /**
     * Get information about an ongoing call.
     */
    @GET("chat/{chatId}/twiliocall")
    fun getCallRoom(@Path("chatId") chatId: String): Observable<CallRoom>

    /**
     * Notify the server that the user has accepted the call.
     */
    @POST("chat/{chatId}/twiliocall/accept")
    fun acceptCall(@Path("chatId") chatId: String): Observable<Unit>

    /**
     * Notify the server that a call error has occurred.
     */
    @POST("twilio/{chatId}/clients/errors")
    fun reportCallError(@Path("chatId") chatId: String, @Body stats: CallError): Observable<Unit>

    /**
     * Mark messages up to this position as acknowledged.
     */
    @POST("chat/{chatId}/ack")
    fun acknowledgeMessages(@Path("chatId") chatId: String, @Body position: Position): Observable<Unit>

    /**
     * Create a message in a specific chat.
     *
     * @param[message] new message data.
     * @param[destinationType] destination type of the message
     */
    @POST("chat/{chatId}")
    fun addMessage(
            @Path("chatId") chatId: String,
            @Body message: ChatMessageItem,
            @Query("destinationType") destinationType: ChatMessageDestinationType? = null
    ): Observable<ChatMessage>

    /**
     * Invites to the call of this chat. No call id is sent, so the chatId alone picks the call, as
     * it does for acceptCall and endCall. The reply body is dropped. Success is one Unit and then
     * completion.
     */
    @POST("chat/{chatId}/twiliocall/invite")
    fun inviteToCall(@Path("chatId") chatId: String): Observable<Unit>

    /**
     * Ends the call of this chat, with the end details in the request body. Like the other call
     * endpoints, it is keyed only by chatId. A failed request surfaces as an error of the stream,
     * not as a value.
     */
    @POST("chat/{chatId}/twiliocall/end")
    fun endCall(@Path("chatId") chatId: String, @Body request: EndCallRequest): Observable<Unit>

    /**
     * Send data about the call.
     */
    @POST("twilio/{chatId}/clients")
    fun sendCallStats(@Path("chatId") chatId: String, @Body stats: CallStats): Observable<Unit>

    /**
     * Changes the admin of this chat. The path starts with chat/, whereas rename and participant
     * changes in ChatParticipantService use chats/, so the two prefixes are not interchangeable.
     */
    @POST("chat/{chatId}/admin")
    fun changeChatAdmin(@Path("chatId") chatId: String, @Body body: ChatAdminChangeRequest): Observable<Unit>
}
