/*
 * Lists the kinds of push event, each tied through its serial name to the lowercase string used in
 * the serialized payload.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PushNotificationType {

    @SerialName("connection_request")
    CONNECTION_REQUEST,

    @SerialName("connection_response")
    CONNECTION_RESPONSE,

    @SerialName("contact_update")
    CONTACT_UPDATE,

    /**
     * The serialized name is singular while the constant name is plural.
     */
    @SerialName("chat_update")
    CHATS_UPDATE,

    @SerialName("profile_update")
    PROFILE_UPDATE,

    /**
     * The serialized name pricing_model_changed maps to the shorter PRICE_CHANGED.
     */
    @SerialName("pricing_model_changed")
    PRICE_CHANGED,

    @SerialName("fetch_profile")
    FETCH_PROFILE,

    @SerialName("response_time_changed")
    RESPONSE_TIME_CHANGED,

    @SerialName("rating_request")
    RATING_REQUEST,

    @SerialName("new_notification_inbox_item")
    NOTIFICATION_INBOX_ITEM,

    @SerialName("notification_inbox_item_resolved")
    NOTIFICATION_INBOX_ITEM_RESOLVED,

    @SerialName("declined_payment_resolved")
    DECLINED_PAYMENT_RESOLVED,
}
