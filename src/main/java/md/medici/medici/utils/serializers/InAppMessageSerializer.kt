/*
 * Reads and writes InAppMessage by hand against a ten-field class descriptor. Decoding works only
 * with JSON: fields are collected in whatever order they arrive, and the data payload is first
 * kept as a raw JsonElement. Once the whole object has been read, the payload is decoded with a
 * serializer chosen from the message type. Encoding writes fields by index and leaves out null
 * optional fields.
 */
package md.medici.medici.utils.serializers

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

import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.inapp.InAppMessageData
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.push.ChatPushNotification
import md.medici.medici.data.dto.push.PushNotification

object InAppMessageSerializer : KSerializer<InAppMessage> {
	/**
	 * The element order here fixes the indices used in deserialize and serialize, from id at 0 to
	 * data at 9; reordering or inserting an element shifts every index branch.
	 */
	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("InAppMessage") {
		element<Int>("id")
		element<InAppMessageType>("type")
		element<String>("title")
		element<String>("body")
		element<String>("identifier")
		element<Int>("notificationId")
		element<String>("notificationTag")
		element<Boolean>("notify")
		element<String>("creatorUid")
		element<InAppMessageData>("data")
	}

	// Picks the payload deserializer for a message type; null when the type carries no payload
	private fun InAppMessageType.deserializer(): DeserializationStrategy<out InAppMessageData>? =
		when(this) {
			InAppMessageType.CHAT_UPDATE -> ChatPushNotification.serializer()
			InAppMessageType.CONTACT, InAppMessageType.PRICE, InAppMessageType.RESPONSE_TIME,
			InAppMessageType.CHATS, InAppMessageType.PROFILE, InAppMessageType.FETCH_PROFILE,
			InAppMessageType.NOTIFICATION_INBOX_ITEM, InAppMessageType.NOTIFICATION_INBOX_ITEM_RESOLVED,
			InAppMessageType.PAYMENT, InAppMessageType.INVITATION,
			InAppMessageType.RATING -> PushNotification.serializer()
			// INCOMING_CALL yields no strategy, so any data sent with that type is dropped and the
			// message gets null data.
			InAppMessageType.INCOMING_CALL -> null
		}

	override fun deserialize(decoder: Decoder): InAppMessage {
		// A JsonDecoder is needed because the payload is held as a JsonElement and later decoded
		// through decoder.json; any other decoder fails here with IllegalArgumentException.
		require(decoder is JsonDecoder)

		return decoder.decodeStructure(descriptor) {
			// Fields missing from the input keep these defaults: id and notificationId stay 0, and
			// the rest stay null.
			var id = 0
			var type: InAppMessageType? = null
			var title: String? = null
			var body: String? = null
			var identifier: String? = null
			var notificationId = 0
			var notificationTag: String? = null
			var notify: Boolean? = null
			var creatorUid: String? = null
			var content: JsonElement? = null

			// Elements are read in arrival order until DECODE_DONE; an index outside 0..9 raises
			// an error.
			while(true) {
				when(val index = decodeElementIndex(descriptor)) {
					CompositeDecoder.DECODE_DONE -> break
					0 -> id = decodeIntElement(descriptor, index)
					1 -> type =
						decodeSerializableElement(descriptor, index, InAppMessageType.serializer())

					2 -> title = decodeStringElement(descriptor, index)
					3 -> body = decodeStringElement(descriptor, index)
					4 -> identifier =
						decodeStringElement(descriptor, index)

					5 -> notificationId =
						decodeIntElement(descriptor, index)

					6 -> notificationTag =
						decodeStringElement(descriptor, index)

					7 -> notify = decodeBooleanElement(descriptor, index)
					8 -> creatorUid =
						decodeStringElement(descriptor, index)

					// The payload stays raw JSON because its concrete type depends on the type
					// field, which may come after data in the input.
					9 -> content =
						decodeSerializableElement(descriptor, index, JsonElement.serializer())

					else -> error("Unexpected index: $index")
				}
			}

			// For example, type CHAT_UPDATE with content present decodes the content as
			// ChatPushNotification, while a missing content or INCOMING_CALL gives null data.
			val strategy = type?.deserializer()
			// A message with no type field throws a NullPointerException here at type!!.
			InAppMessage(
				id,
				type!!,
				title,
				body,
				identifier,
				if(strategy != null && content != null) decoder.json.decodeFromJsonElement(strategy, content) else null,
				notificationId,
				notificationTag,
				notify,
				creatorUid
			)
		}
	}

	override fun serialize(encoder: Encoder, value: InAppMessage) {
		// Optional fields are omitted rather than written as null, while id, type and
		// notificationId are always written.
		encoder.encodeStructure(descriptor) {
			encodeIntElement(descriptor, 0, value.id)
			encodeSerializableElement(descriptor, 1, InAppMessageType.serializer(), value.type)
			value.title?.let { encodeStringElement(descriptor, 2, it) }
			value.body?.let { encodeStringElement(descriptor, 3, it) }
			value.identifier?.let {
				encodeStringElement(
					descriptor,
					4,
					it
				)
			}
			encodeIntElement(descriptor, 5, value.notificationId)
			value.notificationTag?.let {
				encodeStringElement(
					descriptor,
					6,
					it
				)
			}
			value.notify?.let { encodeBooleanElement(descriptor, 7, it) }
			value.creatorUid?.let { encodeStringElement(descriptor, 8, it) }
			// The payload is written with the serializer resolved for the base InAppMessageData
			// type, not the per-type strategy that reading uses.
			value.data?.let {
				encodeSerializableElement(
					descriptor,
					9,
					serializer<InAppMessageData>(),
					it
				)
			}
		}
	}
}
