/*
 * Push metadata naming the affected chats; userUid and hasPaymentIssue default to null when
 * missing from the payload.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class ChatsPushNotificationMeta(
    val chatUids: List<String>,
    val userUid: String? = null,
    val hasPaymentIssue: Boolean? = null
) : PushNotificationMeta
