/*
 * Serializable push notification payload that carries only the userUid of a user.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class FetchProfilePushNotificationMeta(
    val userUid: String,
) : PushNotificationMeta
