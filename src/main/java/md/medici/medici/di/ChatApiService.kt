/*
 * Implements ChatService's chat and call endpoints by forwarding every call, unchanged, to a
 * Retrofit proxy built for one base URL. Dagger injects the @ChatCall OkHttpClient, the Json
 * instance and the error-handling call adapter. The base URL arrives through assisted injection,
 * so instances come from an assisted factory. The proxy is created from the ChatService interface,
 * so Retrofit builds each request from that interface's own declarations.
 */
package md.medici.medici.di

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import kotlinx.serialization.json.Json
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
import md.medici.medici.data.repository.ChatService
import md.medici.medici.di.scopes.ChatCall
import md.medici.medici.utils.RxErrorHandlingCallAdapterFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

class ChatApiService @AssistedInject constructor(
    @ChatCall okHttpClient: OkHttpClient,
    json: Json,
    errorAdapter: RxErrorHandlingCallAdapterFactory,
    @Assisted("baseUrl") baseUrl: String
) : ChatService {

    private val api: ChatService =
        NetModule.createRetrofit(okHttpClient, json, errorAdapter, baseUrl)
            .create(ChatService::class.java)

    /**
     * Takes an absolute URL, so the download skips the base URL. The request carries a
     * Read-Timeout header of 0, and what that changes depends on the injected client's
     * interceptors.
     */
    @GET
    @Headers("Read-Timeout: 0")
    override fun downloadUrl(@Url url: String): Observable<Response<ResponseBody>> =
        api.downloadUrl(url)

    @GET("document/{documentId}")
    override fun getChatDocumentInfo(@Path("documentId") documentId: String): Observable<ChatDocumentInfo> =
        api.getChatDocumentInfo(documentId)

    /**
     * Call lifecycle: getCallRoom fetches the room, inviteToCall and acceptCall start a call, and
     * endCall closes it, all under the chat's twiliocall path.
     */
    @POST("chat/{chatId}/twiliocall/end")
    override fun endCall(
        @Path("chatId") chatId: String,
        @Body request: EndCallRequest
    ): Observable<Unit> =
        api.endCall(chatId, request)

    /**
     * Posts a Position for the chat, which the server uses to acknowledge messages up to that
     * point.
     */
    @POST("chat/{chatId}/ack")
    override fun acknowledgeMessages(
        @Path("chatId") chatId: String,
        @Body position: Position
    ): Observable<Unit> =
        api.acknowledgeMessages(chatId, position)

    /**
     * Fetches several chats at once, so the selection travels in the request body rather than the
     * path.
     */
    @POST("chat/messages")
    override fun getChatMessages(
        @Body chats: ChatMessagesRequest
    ): Observable<ChatMessagesResponse> =
        api.getChatMessages(chats)

    /**
     * Shares the twilio/{chatId}/clients prefix with sendCallStats; error reports go to its errors
     * subpath.
     */
    @POST("twilio/{chatId}/clients/errors")
    override fun reportCallError(@Path("chatId") chatId: String, @Body stats: CallError): Observable<Unit> =
        api.reportCallError(chatId, stats)

    @GET("chat/{chatId}/twiliocall")
    override fun getCallRoom(@Path("chatId") chatId: String): Observable<CallRoom> =
        api.getCallRoom(chatId)

    @POST("chat/{chatId}/admin")
    override fun changeChatAdmin(
        @Path("chatId") chatId: String,
        @Body body: ChatAdminChangeRequest
    ): Observable<Unit> =
        api.changeChatAdmin(chatId, body)

    @POST("chat/{chatId}")
    override fun addMessage(
        @Path("chatId") chatId: String,
        @Body message: ChatMessageItem,
        @Query("destinationType") type: ChatMessageDestinationType?
    ): Observable<ChatMessage> =
        api.addMessage(chatId, message, type)

    @POST("chat/{chatId}/twiliocall/accept")
    override fun acceptCall(@Path("chatId") chatId: String): Observable<Unit> =
        api.acceptCall(chatId)

    @POST("twilio/{chatId}/clients")
    override fun sendCallStats(@Path("chatId") chatId: String, @Body stats: CallStats): Observable<Unit> =
        api.sendCallStats(chatId, stats)

    /**
     * A null translate likewise leaves the translate parameter off the request.
     */
    @GET("chat/{chatId}/messages/{messageId}")
    override fun getChatMessage(
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
        @Query("translate") translate: Boolean?
    ): Observable<ChatMessage> =
        api.getChatMessage(chatId, messageId, translate)

    @POST("chat/{chatId}/twiliocall/invite")
    override fun inviteToCall(@Path("chatId") chatId: String): Observable<Unit> =
        api.inviteToCall(chatId)
}
