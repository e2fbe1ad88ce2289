/*
 * Parses a birth date string with dateSlashDateFormat and accepts it only when it is today or
 * earlier. A later date sets future, so the error getter returns the dob_in_future message.
 */
package md.medici.medici.validation2.rules

import java.time.LocalDate

import com.medici.R
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.time.dateSlashDateFormat
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class DobRule(
    override val type: ValidationType = ValidationType.DEFAULT
) : ValidationRule<String, LocalDate>() {

    private val noError = Title.PlainText("")

    private var future: Boolean? = null

    override val error: Title
        get() = if (future == true) {
            Title.ResourceText(R.string.dob_in_future)
        } else {
            noError
        }

    override fun test(value: String): LocalDate? {
        return if (value.length < 10) {
            future = null
            null
        } else {
            try {
                LocalDate.parse(value, dateSlashDateFormat).apply {
                    future = this.isAfter(LocalDate.now())
                }.takeIf { !future!! }
            } catch (e: Exception) {
                // Any parse failure clears future, so a malformed date yields null with no message
                // instead of the future-date one.
                future = null
                null
            }
        }
    }
}
