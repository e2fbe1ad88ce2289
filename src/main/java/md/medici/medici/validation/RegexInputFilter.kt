/*
 * Android input filter that cancels any edit whose resulting text would not fully match the
 * pattern.
 */
package md.medici.medici.validation

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Pattern

class RegexInputFilter constructor(private val pattern: Pattern) : InputFilter {
    constructor(pattern: String) : this(Pattern.compile(pattern))

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // When source equals the empty string, as on a deletion, the edit is kept without checking
        // the pattern.
        if (source == "") return null

        // Builds the text the field would hold after the edit, e.g. dest "12", dstart=dend=2,
        // source "a" gives "12a".
        val result = StringBuilder(dest).apply {
            replace(dstart, dend, source.subSequence(start, end).toString())
        }

        // Returning null keeps the edit, while "" replaces the inserted text with nothing and so
        // cancels it.
        return when (pattern.matcher(result).matches()) {
            true -> null
            else -> ""
        }

    }
}
