/*
 * Describes one chat participant inside a push notification payload; every field is required, so
 * decoding fails if any is absent.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class ChatPushNotificationParticipant(
    val userId: String,
    val name: String,
    val readPosition: Int,
    val nbUnreadMessages: Int,
    val isAdmin: Boolean,
    val isInitial: Boolean,
    val isMute: Boolean,
    val isActive: Boolean
) : java.io.Serializable
