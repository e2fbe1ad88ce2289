/*
 * Carries a push payload's identifier along with an optional type, time and meta, where only uid
 * is required.
 */
package md.medici.medici.data.dto.push

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.PushNotificationDataSerializer

/**
 * Encoding and decoding go through the named custom serializer, not the generated one.
 */
@Serializable(with = PushNotificationDataSerializer::class)
data class PushNotificationData(
    val uid: String,
    val type: PushNotificationType? = null,
    val date: Instant? = null,
    val meta: PushNotificationMeta? = null,
) : java.io.Serializable
