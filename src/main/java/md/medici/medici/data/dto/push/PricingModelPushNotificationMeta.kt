/*
 * Serializable push metadata that pairs a user UID with a Price pricing model.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.payment.Price

@Serializable
data class PricingModelPushNotificationMeta(
    val userUid: String,
    val pricingModel: Price,
) : PushNotificationMeta
