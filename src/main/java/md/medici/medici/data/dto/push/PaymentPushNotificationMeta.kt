/*
 * Serializable push metadata giving the consultation and notification item UIDs for a payment.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable

@Serializable
data class PaymentPushNotificationMeta(
    val consultationUid: String,
    val notificationItemUid: String,
) : PushNotificationMeta
