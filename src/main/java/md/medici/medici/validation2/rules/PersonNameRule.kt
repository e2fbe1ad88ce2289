/*
 * Trims the input and accepts it only when at least two characters remain, returning the trimmed
 * text. So " A " fails, while " Al " yields "Al".
 */
package md.medici.medici.validation2.rules

import md.medici.medici.utils.Title
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class PersonNameRule(
    override val type: ValidationType = ValidationType.DEFAULT,
    override val error: Title = Title.PlainText("")
) : ValidationRule<String, String>() {
    override fun test(value: String): String? {
        val text = value.trim()
        return if(text.length <= 1) {
            null
        } else {
            text
        }
    }
}
