/*
 * Formats a month/day/year field for DateTextWatcher and clamps each part to a valid range while
 * the user types. When both separators are present, it checks the three slash-delimited parts in
 * place. Otherwise it rebuilds the text from the digits alone and inserts the separators itself.
 * The shared calendar is cleared and then set to the typed month and year only so that it can
 * report how many days that month has.
 */
package md.medici.medici.utils.textWatcher

import android.widget.EditText
import java.util.Calendar

class DateFormatMask(
    editText: EditText,
) : DateTextWatcher(editText) {

    override fun updateText(text: String) {
        calendar.clear()

        var month = ""
        var day = ""
        var year = ""
        // Both separators were typed: month and day keep at most two characters and year keeps
        // four, and a part that is not a number becomes empty.
        if (monthSeparatorPos > -1 && daySeparatorPos > -1) {
            if (monthSeparatorPos > -1) {
                text.substring(0, monthSeparatorPos).also {
                    month = validateNumString(it.take(2))
                }
            }
            if (daySeparatorPos > -1) {
                text.substring(monthSeparatorPos + 1, daySeparatorPos).also {
                    day = validateNumString(it.take(2))
                }
            }
            if (daySeparatorPos > -1) {
                text.substring(daySeparatorPos + 1).also {
                    year = validateNumString(it.take(4))
                }
            }
            if (month.length == 2) {
                month.toInt().also { m ->
                    val maxMonth = 12
                    if (m > maxMonth) {
                        month = "$maxMonth"
                    } else if (m <= 0) {
                        month = "01"
                    }
                    calendar.set(Calendar.MONTH, (month.toIntOrNull() ?: 1) - 1)
                }
            }

            if (year.length == 4) {
                calendar.set(Calendar.YEAR, year.toInt())
            } else {
                calendar.set(Calendar.YEAR, 2000)
            }
            // For example, "02/30/2023" becomes "02/28/2023" because February 2023 has 28 days;
            // without a full month, any day up to 31 is accepted.
            if (day.length == 2) {
                day.toInt().also { d ->
                    val maxDays =
                        if (month.length == 2) {
                            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                        } else {
                            31
                        }
                    if (d > maxDays) {
                        day = "$maxDays"
                    } else if (d <= 0) {
                        day = "01"
                    }
                }
            }
            updatedText = month + separator + day + separator + year
        } else {
            // Digits only: month is at 0–1, day at 2–3 and year at 4–7, so "02302023" becomes
            // "02/28/2023".
            val unmaskedStr = text.replace("[^\\d]".toRegex(), "")

            val monthStr = getComponent(unmaskedStr, 0, 2, 12)
            val currentYear = calendar.getActualMaximum(Calendar.YEAR)
            val yearStr = getComponent(unmaskedStr, 4, 4, currentYear, true)

            if (monthStr != null)
                calendar.set(Calendar.MONTH, monthStr.toInt() - 1)
            if (yearStr != null && yearStr.length == 4)
                calendar.set(Calendar.YEAR, yearStr.toInt())
            else
                // Until the year is complete, a leap year keeps 29 February possible.
                calendar.set(Calendar.YEAR, 2000)

            val dayMax =
                if (monthStr != null)
                    calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                else
                    null
            // The day is read only once a month exists, since its limit depends on that month.
            val dayStr =
                if (dayMax != null)
                    getComponent(unmaskedStr, 2, 2, dayMax)
                else
                    null

            updatedText = StringBuilder().apply {
                if (monthStr != null) {
                    append(monthStr)
                    if (monthStr.length == 2) {
                        append(separator)
                        // The cursor moves past a separator this code inserted, but not past one
                        // the user typed.
                        if (monthSeparatorPos == -1)
                            cursorPosition++
                    }
                }
                if (dayStr != null) {
                    append(dayStr)
                    if (dayStr.length == 2) {
                        append(separator)
                        if (daySeparatorPos == -1)
                            cursorPosition++
                    }
                }
                if (yearStr != null) {
                    append(yearStr)
                }
            }.toString()
        }
    }
}
