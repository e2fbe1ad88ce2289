/*
 * Adds read-only accessors on InAppMessage that narrow its data payload with safe casts, giving
 * null or false instead of throwing when the payload is another type.
 */
@file:JvmName("InAppMessageKt")

package md.medici.medici.data.dto.inapp

import md.medici.medici.data.dto.push.ChatPushNotification
import md.medici.medici.data.dto.push.PricingModelPushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.dto.push.ResponseTimePushNotificationMeta

val InAppMessage.chatId: String?
    get() {
        return (data as? ChatPushNotification)?.chatId
    }

val InAppMessage.pricingModelMeta: PricingModelPushNotificationMeta?
    get() {
        // Non-null only when data is a PushNotification whose nested meta is pricing meta; any
        // mismatch or null along the chain yields null.
        return (data as? PushNotification)?.data?.meta as? PricingModelPushNotificationMeta
    }

val InAppMessage.responseTimeMeta: ResponseTimePushNotificationMeta?
    get() {
        return (data as? PushNotification)?.data?.meta as? ResponseTimePushNotificationMeta
    }

/**
 * True only for INVITATION messages whose push payload type is CONNECTION_REQUEST.
 */
fun InAppMessage.isContactInvitationRequest(): Boolean {
    return this.type == InAppMessageType.INVITATION &&
            (data as? PushNotification)?.data?.type == PushNotificationType.CONNECTION_REQUEST
}
