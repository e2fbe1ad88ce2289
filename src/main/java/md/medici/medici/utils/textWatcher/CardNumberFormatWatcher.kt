/*
 * Reformats the field after each change: spaces are removed, the rest is grouped into fours
 * through chunked(4), and the groups are joined with single spaces.
 */
package md.medici.medici.utils.textWatcher

import android.text.Editable
import android.text.TextWatcher
import md.medici.medici.utils.extensions.chunked

class CardNumberFormatWatcher : TextWatcher {

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(text: Editable) {
        if (text.isEmpty())
            return
        val cur = text.toString()
        val digits = cur.replace(" ", "")
        val format = digits.chunked(4).joinToString(" ")
        // The text is rewritten only when it differs, because clear and insert fire
        // afterTextChanged again and the second pass finds it already formatted, which ends the
        // loop; filters are lifted during the rewrite so they cannot cut the result.
        if (cur != format) {
            val filters = text.filters
            text.filters = arrayOf()

            text.clear()
            text.insert(0, format)

            text.filters = filters
        }
    }
}
