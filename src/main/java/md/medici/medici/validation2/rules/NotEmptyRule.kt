/*
 * Rejects strings that are empty or contain only whitespace by returning null. Any other string
 * passes through untrimmed, so surrounding spaces stay in the result.
 */
package md.medici.medici.validation2.rules

import md.medici.medici.utils.Title
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class NotEmptyRule(
    override val type: ValidationType = ValidationType.DEFAULT,
    override val error: Title = Title.PlainText("")
) : ValidationRule<String, String>() {
    override fun test(value: String): String? {
        return if (value.isBlank()) {
            null
        } else {
            value
        }
    }
}
