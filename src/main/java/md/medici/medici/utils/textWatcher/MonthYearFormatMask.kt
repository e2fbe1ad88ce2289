/*
 * Formats a month/year field as a two-digit month, a slash and a two-digit year, clamping the
 * month to 1–12 as the user types, using the flow of DateTextWatcher.
 */
package md.medici.medici.utils.textWatcher

import android.widget.EditText

class MonthYearFormatMask(
    editText: EditText,
) : DateTextWatcher(editText) {

    override fun updateText(text: String) {
        var month = ""
        var year = ""

        // With a typed separator, the month keeps its first two characters and the year its last
        // two, so "05/2027" becomes "05/27".
        if (monthSeparatorPos > -1) {
            if (monthSeparatorPos > -1) {
                text.substring(0, monthSeparatorPos).also {
                    month = validateNumString(it.take(2))
                }
            }
            if (monthSeparatorPos > -1) {
                text.substring(monthSeparatorPos + 1).also {
                    year = validateNumString(it.takeLast(2))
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
                }
            }

            updatedText = month + separator + year
        } else {
            val unmaskedStr = text.replace("[^\\d]".toRegex(), "")

            // Without a separator, the digits are split as MMYY: "1325" gives month "12" and year
            // "25", and the year may be "00".
            val monthStr = getComponent(unmaskedStr, 0, 2, 12)
            val yearStr = getComponent(unmaskedStr, 2, 2, 99, true)

            updatedText = StringBuilder().apply {
                if (monthStr != null) {
                    append(monthStr)
                    if (monthStr.length == 2) {
                        append(separator)
                        // Counts only the separator added here.
                        if (monthSeparatorPos == -1)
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
