/*
 * Parses a date string with dateSlashDateFormat and accepts it only when it falls after today. It
 * stores the outcome in past so the error getter returns the future_date message for dates that
 * are today or earlier.
 */
package md.medici.medici.validation2.rules

import java.time.LocalDate

import com.medici.R
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.time.dateSlashDateFormat
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class DateRule(
    override val type: ValidationType = ValidationType.DEFAULT
) : ValidationRule<String, LocalDate>() {

    private val noError = Title.PlainText("")

    private var past: Boolean? = null

    override val error: Title
        get() = if (past == true) {
            Title.ResourceText(R.string.future_date)
        } else {
            noError
        }

    override fun test(value: String): LocalDate? {
        // Strings shorter than ten characters are rejected before parsing and clear past, so
        // incomplete input shows no message.
        return if (value.length < 10) {
            past = null
            null
        } else {
            try {
                LocalDate.parse(value, dateSlashDateFormat).apply {
                    past = !this.isAfter(LocalDate.now())
                }.takeIf { !past!! }
            } catch (e: Exception) {
                past = null
                null
            }
        }
    }
}
