package md.medici.medici.utils.converters

import android.content.Context
import java.time.Instant
import md.medici.medici.utils.Converter
import md.medici.medici.utils.extensions.time.relativePrettyDateString
import md.medici.medici.utils.extensions.time.timeOnlyString

/**
 * When a document was sent, as shown under its name: the relative day and the time, e.g.
 * "Yesterday, 09:30 AM".
 */
class DateTimeToDocumentTimeStringConverter(private val context: Context) : Converter<Instant, String> {

    override fun convert(value: Instant): String =
        "${value.relativePrettyDateString(context)}, ${value.timeOnlyString}"
}
