/*
 * Holds an invitation's nullable role, notification type and sender id as a Serializable value.
 */
package md.medici.medici.inapp.handlers

import java.io.Serializable
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.dto.push.PushNotificationType

data class InvitationMessageData(
    val role: ChatRole?,
    val type: PushNotificationType?,
    val senderUid: String?
) : Serializable
