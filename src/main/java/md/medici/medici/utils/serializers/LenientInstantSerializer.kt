/*
 * Decodes an Instant from a string by trying ISO-8601 parsing first, then the formatters
 * dateIosFormat and dateIosFormat2 in that order. Writing and the descriptor are delegated to
 * InstantSerializer, so a value read in an alternate format is written back in that serializer's
 * form.
 */
package md.medici.medici.utils.serializers

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import md.medici.medici.utils.extensions.time.dateIosFormat
import md.medici.medici.utils.extensions.time.dateIosFormat2
import timber.log.Timber

object LenientInstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = InstantSerializer.descriptor

    override fun deserialize(decoder: Decoder): Instant {
        val stringInstant = decoder.decodeString()
        val onFail: (Throwable) -> Unit = { Timber.e(it, "Instant Format is invalid: $stringInstant") }

        // Earlier failures are swallowed by getOrNull, so only the last attempt's exception is
        // logged and rethrown to the caller.
        return runCatching { Instant.parse(stringInstant) }.getOrNull()
            ?: runCatching { Instant.from(dateIosFormat.parse(stringInstant)) }.getOrNull()
            ?: runCatching { Instant.from(dateIosFormat2.parse(stringInstant)) }
                .onFailure(onFail)
                .getOrThrow()
    }

    override fun serialize(encoder: Encoder, value: Instant) {
        InstantSerializer.serialize(encoder, value)
    }
}
