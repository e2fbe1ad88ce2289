/*
 * Decodes a LocalDate from a string, first as ISO yyyy-MM-dd and, on a parse error, again with a
 * formatter built from the "yyyy-MM-d" pattern. Writing and the descriptor come from
 * LocalDateSerializer, so dates are always written back in ISO form.
 */
package md.medici.medici.utils.serializers

import java.time.LocalDate
import java.time.format.DateTimeParseException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import md.medici.medici.utils.extensions.time.dateFormat
import timber.log.Timber

@Deprecated("We need to remove this as DEF-345 has been resolved already.")
object LenientLocalDateSerializer : KSerializer<LocalDate> {
    override val descriptor: SerialDescriptor = LocalDateSerializer.descriptor

    override fun deserialize(decoder: Decoder): LocalDate {
        val stringDate = decoder.decodeString()

        return try {
            LocalDate.parse(stringDate)
        } catch (e: DateTimeParseException) {
            // The first failure is logged even when the retry succeeds; if the retry also fails,
            // its exception propagates uncaught.
            Timber.e(e, "Date Format is invalid: $stringDate")
            LocalDate.parse(stringDate, "yyyy-MM-d".dateFormat())
        }
    }

    override fun serialize(encoder: Encoder, value: LocalDate) {
        LocalDateSerializer.serialize(encoder, value)
    }
}
