/*
 * A serializable payload holding one consultation id, typed as PushNotificationMeta.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class RatingPushNotificationMeta(val consultationId: String): PushNotificationMeta
