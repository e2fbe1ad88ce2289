/*
 * Decodes and encodes push-notification payloads whose meta object has a shape that depends on the
 * type field. Decoding reads the four fields in any order and keeps meta as a raw JsonElement.
 * Only after the loop does it pick a concrete meta serializer from the decoded type. Decoding
 * therefore requires the kotlinx Json format. Encoding always writes uid and writes each nullable
 * field only when it is set.
 */
package md.medici.medici.utils.serializers

import java.time.Instant
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.NotificationItemResolved
import md.medici.medici.data.dto.push.ChatsPushNotificationMeta
import md.medici.medici.data.dto.push.ContactPushNotificationMeta
import md.medici.medici.data.dto.push.FetchProfilePushNotificationMeta
import md.medici.medici.data.dto.push.InvitePushNotificationMeta
import md.medici.medici.data.dto.push.PaymentPushNotificationMeta
import md.medici.medici.data.dto.push.PricingModelPushNotificationMeta
import md.medici.medici.data.dto.push.ProfilePushNotificationMeta
import md.medici.medici.data.dto.push.PushNotificationData
import md.medici.medici.data.dto.push.PushNotificationMeta
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.dto.push.RatingPushNotificationMeta
import md.medici.medici.data.dto.push.ResponseTimePushNotificationMeta

object PushNotificationDataSerializer : KSerializer<PushNotificationData> {
    /**
     * Element indexes 0 to 3 follow this declaration order and are what deserialize matches on and
     * serialize writes. Reordering these lines changes the field mapping in both directions.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PushNotificationData") {
        element<String>("uid")
        element<PushNotificationType>("type")
        element("date", InstantSerializer.descriptor)
        element<PushNotificationMeta>("meta")
    }

    /**
     * The when is exhaustive over PushNotificationType with no else branch, so a new constant
     * fails compilation until it is mapped here. Both connection types share one meta shape.
     */
    private fun serializer(type: PushNotificationType): DeserializationStrategy<out PushNotificationMeta> {
        return when (type) {
            PushNotificationType.CONNECTION_REQUEST,
            PushNotificationType.CONNECTION_RESPONSE -> InvitePushNotificationMeta.serializer()

            PushNotificationType.CONTACT_UPDATE -> ContactPushNotificationMeta.serializer()
            PushNotificationType.CHATS_UPDATE -> ChatsPushNotificationMeta.serializer()

            PushNotificationType.PRICE_CHANGED -> PricingModelPushNotificationMeta.serializer()
            PushNotificationType.RESPONSE_TIME_CHANGED -> ResponseTimePushNotificationMeta.serializer()

            PushNotificationType.PROFILE_UPDATE -> ProfilePushNotificationMeta.serializer()

            PushNotificationType.RATING_REQUEST -> RatingPushNotificationMeta.serializer()

            PushNotificationType.NOTIFICATION_INBOX_ITEM -> NotificationItem.serializer()
            PushNotificationType.NOTIFICATION_INBOX_ITEM_RESOLVED -> NotificationItemResolved.serializer()
            PushNotificationType.DECLINED_PAYMENT_RESOLVED -> PaymentPushNotificationMeta.serializer()
            PushNotificationType.FETCH_PROFILE -> FetchProfilePushNotificationMeta.serializer()
        }
    }

    override fun deserialize(decoder: Decoder): PushNotificationData {
        // Needed for decoder.json, which decodes the deferred meta element below; any other format
        // fails here with IllegalArgumentException.
        require(decoder is JsonDecoder)
        return decoder.decodeStructure(descriptor) {
            // If the input has no uid key, reading uid in the constructor call throws
            // UninitializedPropertyAccessException; the other fields simply stay null when absent.
            lateinit var uid: String
            var type: PushNotificationType? = null
            var date: Instant? = null
            var meta: PushNotificationMeta? = null
            var metaJsonElement: JsonElement? = null

            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> uid = decodeStringElement(descriptor, index)
                    1 -> type = decodeSerializableElement(descriptor, index, PushNotificationType.serializer())
                    2 -> date = decodeSerializableElement(descriptor, index, InstantSerializer)
                    // Meta is kept as a raw tree because the type key may appear after meta in the
                    // JSON object.
                    3 -> metaJsonElement = decodeSerializableElement(descriptor, index, JsonElement.serializer())
                    else -> error("Unexpected index: $index")
                }
            }

            // The meta payload can only be decoded once its type is known
            type?.let { meta = metaJsonElement?.let { json -> decoder.json.decodeFromJsonElement(serializer(it), json) as PushNotificationMeta } }

            // Meta is null when either type or the meta key is missing. A meta the chosen
            // serializer cannot read makes deserialize throw.
            PushNotificationData(uid = uid, type = type, date = date, meta = meta)
        }
    }

    /**
     * Absent type, date or meta are omitted rather than written as null, so each reads back as
     * null in deserialize.
     */
    override fun serialize(encoder: Encoder, value: PushNotificationData) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.uid)
            value.type?.let { encodeSerializableElement(descriptor, 1, PushNotificationType.serializer(), it) }
            value.date?.let { encodeSerializableElement(descriptor, 2, InstantSerializer, it) }
            // Unlike deserialize, which picks a serializer by type, this uses the serializer
            // resolved for PushNotificationMeta itself.
            value.meta?.let { encodeSerializableElement(descriptor, 3, serializer<PushNotificationMeta>(), it) }
        }
    }
}
