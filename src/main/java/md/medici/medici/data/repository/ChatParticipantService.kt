/*
 * Retrofit endpoints that rename, mute, unmute and delete a chat and change its participants, each
 * keyed by the chat id in the path.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.InboxResponse
import md.medici.medici.data.dto.chat.ChatMemberChangeRequest
import md.medici.medici.data.dto.chat.MuteChatParams
import md.medici.medici.data.dto.chat.RenameChatRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Endpoints for managing chats and their participants.
 */
interface ChatParticipantService {

    @POST("chats/{id}/rename")
    fun renameChat(@Path("id") chatId: String, @Body body: RenameChatRequest): Observable<Unit>

    /**
     * The Response wrapper makes non-2xx statuses arrive as emitted values instead of errors, and
     * exposes headers; unmuteChat does the same.
     */
    @POST("chats/{id}/mute")
    fun muteChat(@Path("id") chatId: String, @Body body: MuteChatParams): Observable<Response<Unit>>

    @DELETE("chats/{id}/mute")
    fun unmuteChat(@Path("id") chatId: String): Observable<Response<Unit>>

    @DELETE("chats/{id}")
    fun deleteChat(@Path("id") chatId: String): Observable<Unit>

    @POST("chats/{id}/participants")
    fun addParticipants(@Path("id") chatId: String, @Body body: ChatMemberChangeRequest): Observable<InboxResponse>

    /**
     * Same path and HTTP method as addParticipants; only the contents of the request body tell the
     * two calls apart.
     */
    @POST("chats/{id}/participants")
    fun updateParticipants(@Path("id") chatId: String, @Body body: ChatMemberChangeRequest): Observable<InboxResponse>

}
