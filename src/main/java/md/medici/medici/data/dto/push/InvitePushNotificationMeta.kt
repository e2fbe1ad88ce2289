/*
 * Serializable invite push payload describing the sender; senderRole and senderUid default to null
 * when missing from the input.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.chat.ChatRole

@Serializable
data class InvitePushNotificationMeta(
    val senderName: String,
    val senderRole: ChatRole? = null,
    val senderTuid: String,
    val senderUid: String? = null,
) : PushNotificationMeta
