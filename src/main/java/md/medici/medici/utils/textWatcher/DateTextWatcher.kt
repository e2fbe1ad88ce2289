/*
 * Base for slash-separated date masks. onTextChanged notes the cursor target and where the user
 * typed separators, then has the subclass's updateText build updatedText. afterTextChanged then
 * replaces the field with that string and places the cursor. Subclasses hand back their result
 * only through updatedText and cursorPosition.
 */
package md.medici.medici.utils.textWatcher

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar
import timber.log.Timber

@Suppress("LoggingSimilarMessage")
abstract class DateTextWatcher(
    var editText: EditText,
) : TextWatcher {

    protected val calendar: Calendar = Calendar.getInstance()

    /**
     * Set while afterTextChanged rewrites the text, so the callbacks fired by its own clear and
     * insert are ignored.
     */
    protected var isEditing = false
    protected var updatedText = ""

    protected var monthSeparatorPos = -1
    protected var daySeparatorPos = -1
    protected var cursorPosition = -1

    protected val separator = '/'

    override fun afterTextChanged(text: Editable) {
        if (isEditing)
            return

        isEditing = true

        val filters = text.filters
        // Filters are lifted during the rewrite so that a length or character limit cannot cut the
        // formatted text.
        text.filters = arrayOf<InputFilter>()
        text.clear()
        text.insert(0, updatedText)

        updatedText.length.also { len ->
            if (len > 0) {
                try {
                    // Capped at the new length, because the rewritten text can be shorter than the
                    // position computed from the edit.
                    editText.setSelection(cursorPosition.coerceAtMost(updatedText.length))
                } catch (t: Throwable) {
                    Timber.d("len: $len")
                    Timber.d("cursorPosition: $cursorPosition")
                    Timber.d("updatedText.length: ${updatedText.length}")
                    Timber.d("text.length: ${text.length}")
                }
            }
        }

        text.filters = filters

        isEditing = false
    }

    abstract fun updateText(text: String)

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}

    protected fun validateNumString(s: String) = if (s.toIntOrNull() == null) "" else s

    // start, maxLen, maxInt
    protected fun getComponent(text: String, index: Int, len: Int, maxValue: Int, zeroAllowed: Boolean = false): String? {
        // Reads up to len characters from index, or returns null if index is past the end. Values
        // above maxValue become maxValue, and a full-length zero becomes 1 padded to len unless
        // zeroAllowed is set. With len 2 and max 12, "13" gives "12", "00" gives "01", and "0"
        // stays.
        val n = text.length
        return if (index < n) {
            text.substring(index, (index + len).coerceAtMost(n)).also {
                it.toInt().also { num ->
                    if (zeroAllowed || num != 0 || it.length != len) {
                        if (num > maxValue)
                            return maxValue.toString()
                    } else {
                        return "1".padStart(len, '0')
                    }
                }
            }
        } else null
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (text.toString() != updatedText && !isEditing) {
            cursorPosition = start + count
            val originalTextStr = text.toString()

            // A deletion is kept as typed, so the user can remove separators without them being
            // put back at once.
            if (count == 0) {
                updatedText = originalTextStr
                return
            }

            monthSeparatorPos = originalTextStr.indexOf(separator)
            daySeparatorPos =
                if (monthSeparatorPos > -1) originalTextStr.indexOf(separator, monthSeparatorPos + 1) else -1

            updateText(originalTextStr)
        }
    }
}
