/*
 * Enumerates the kinds of in-app message, serializable so a message's type field can be encoded
 * and decoded.
 */
package md.medici.medici.data.dto.inapp

import kotlinx.serialization.Serializable

@Serializable
enum class InAppMessageType {
    CHAT_UPDATE,
    CHATS,
    INVITATION,
    RATING,
    CONTACT,
    PRICE,
    RESPONSE_TIME,
    PROFILE,
    FETCH_PROFILE,
    NOTIFICATION_INBOX_ITEM,
    NOTIFICATION_INBOX_ITEM_RESOLVED,
    PAYMENT,
    INCOMING_CALL
}
