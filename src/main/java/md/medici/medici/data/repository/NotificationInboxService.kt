/*
 * Declares the current patient's notification inbox endpoints: a paged list, one item by uid,
 * deletion, marking an item viewed and setting it unread. Every call except the list addresses a
 * single item by the uid in its path.
 */
package md.medici.medici.data.repository

import io.reactivex.Observable
import md.medici.medici.data.dto.notification.NotificationInboxResponse
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.UpdateNotificationItemRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationInboxService {

    /**
     * Both offset and limit are non-null Ints, so both are always sent.
     */
    @GET("patients/current/notificationInbox")
    fun getNotificationInbox(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Observable<NotificationInboxResponse>

    @GET("patients/current/notificationInbox/{notificationItemUid}")
    fun getNotification(
        @Path("notificationItemUid") notificationItemUid: String
    ): Observable<NotificationItem>

    /**
     * Returns the raw Response, so a failing status code is emitted for the caller to inspect
     * rather than raised as an error.
     */
    @DELETE("patients/current/notificationInbox/{notificationItemUid}")
    fun deleteNotification(@Path("notificationItemUid") notificationItemUid: String): Observable<Response<Unit>>

    @PUT("patients/current/notificationInbox/{notificationItemUid}/viewed")
    fun markNotificationViewed(@Path("notificationItemUid") notificationItemUid: String): Observable<Unit>

    /**
     * Unlike markNotificationViewed, this sends an UpdateNotificationItemRequest body and emits
     * the updated NotificationItem.
     */
    @PUT("patients/current/notificationInbox/{notificationItemUid}/unread")
    fun setNotificationUnread(@Path("notificationItemUid") notificationItemUid: String,
                              @Body body: UpdateNotificationItemRequest): Observable<NotificationItem>
}
