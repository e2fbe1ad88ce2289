/*
 * Formats the field as up to nine characters grouped 3-2-4 with hyphens, so "123456789" becomes
 * "123-45-6789". Existing hyphens are stripped first, so running it on formatted text changes
 * nothing.
 */
package md.medici.medici.utils.textWatcher

import android.text.Editable
import android.text.TextWatcher

class SsnFormatWatcher : TextWatcher {

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(text: Editable) {
        if (text.isEmpty())
            return

        val cur = text.toString()
        // Anything after the ninth non-hyphen character is dropped.
        val digits = cur.replace("-", "").take(9)
        val format = StringBuilder().apply {
            var i = 0
            var countDigit = 0
            while (i < digits.length) {
                val c = digits[i]
                if (countDigit == 3 || countDigit == 5)
                    append("-")
                append(c)
                i++
                countDigit++
            }
        }.toString()

        // Comparing first stops the recursion, because clear and insert call this method again.
        if (cur != format) {
            val filters = text.filters
            text.filters = arrayOf()

            text.clear()
            text.insert(0, format)

            text.filters = filters
        }
    }
}
