/*
 * Stores Gender as an integer, with MALE as 0 and any other value as 1.
 */
package md.medici.medici.utils.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import md.medici.medici.data.dto.Gender

object GenderSerializer : KSerializer<Gender> {
	override val descriptor: SerialDescriptor =
		PrimitiveSerialDescriptor("Gender", PrimitiveKind.INT)

	override fun deserialize(decoder: Decoder): Gender {
		// Only 0 reads back as MALE; any non-zero number, such as 2 or -1, becomes FEMALE.
		return if(decoder.decodeInt() != 0) Gender.FEMALE else Gender.MALE
	}

	override fun serialize(encoder: Encoder, value: Gender) {
		// Every value other than MALE encodes as 1, so decoding the output of any non-MALE value
		// gives FEMALE.
		encoder.encodeInt(if(value == Gender.MALE) 0 else 1)
	}

}
