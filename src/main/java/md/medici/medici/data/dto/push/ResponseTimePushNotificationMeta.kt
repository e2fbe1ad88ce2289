/*
 * A serializable PushNotificationMeta payload pairing a user uid with a ResponseTime, which itself
 * needs a serializer.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.ResponseTime

@Serializable
data class ResponseTimePushNotificationMeta(val userUid: String, val responseTime: ResponseTime): PushNotificationMeta
