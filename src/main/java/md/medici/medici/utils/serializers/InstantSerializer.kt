/*
 * Stores java.time.Instant as ISO-8601 text, written by Instant.toString and read back by
 * Instant.parse, so a value survives a round trip unchanged.
 */
package md.medici.medici.utils.serializers

import java.time.Instant

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

	override fun deserialize(decoder: Decoder): Instant {
		// Instant.parse expects UTC text ending in Z and throws DateTimeParseException on anything
		// else, including an offset such as +02:00.
		return Instant.parse(decoder.decodeString())
	}

	override fun serialize(encoder: Encoder, value: Instant) {
		encoder.encodeString(value.toString())
	}
}
