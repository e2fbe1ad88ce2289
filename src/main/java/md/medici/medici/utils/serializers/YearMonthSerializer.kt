/*
 * Stores YearMonth as a primitive string in ISO year-month form such as 2024-03, written by
 * toString and read back by YearMonth.parse. Parsing throws DateTimeParseException on other text,
 * such as 2024-3 or a full date.
 */
package md.medici.medici.utils.serializers

import java.time.YearMonth
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object YearMonthSerializer : KSerializer<YearMonth> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "YearMonth",
        kind = PrimitiveKind.STRING
    )

    override fun deserialize(decoder: Decoder): YearMonth {
        return YearMonth.parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: YearMonth) {
        encoder.encodeString(value.toString())
    }
}
