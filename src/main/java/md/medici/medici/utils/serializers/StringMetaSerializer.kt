/*
 * Reads and writes ChatPushNotificationMeta as a single string field whose contents are themselves
 * JSON. It uses the same Json instance as the surrounding decoder or encoder, so that instance's
 * settings also apply to the inner text.
 */
package md.medici.medici.utils.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import md.medici.medici.data.dto.push.ChatPushNotificationMeta

object StringMetaSerializer : KSerializer<ChatPushNotificationMeta> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "ChatPushNotificationMeta",
        kind = PrimitiveKind.STRING
    )

    // The meta object is carried as a JSON document inside a string value.
    override fun deserialize(decoder: Decoder): ChatPushNotificationMeta {
        // Only a JsonDecoder exposes the json instance used to parse the inner text; other formats
        // fail here.
        require(decoder is JsonDecoder)

        return decoder.json.decodeFromString(ChatPushNotificationMeta.serializer(), decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: ChatPushNotificationMeta) {
        require(encoder is JsonEncoder)

        // The inner object is first encoded to text and then written as one escaped string value,
        // mirroring deserialize.
        encoder.encodeString(encoder.json.encodeToString(ChatPushNotificationMeta.serializer(), value))
    }
}
