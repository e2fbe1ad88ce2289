/*
 * Accepts a string only when the shared email pattern matches it in full, and returns it
 * unchanged. The type is fixed to EMAIL instead of being passed in.
 */
package md.medici.medici.validation2.rules

import md.medici.medici.utils.Title
import md.medici.medici.validation.patterns.RegexPatterns
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class EmailRule(
    override val error: Title = Title.PlainText("")
) : ValidationRule<String, String>() {
    override val type: ValidationType = ValidationType.EMAIL
    override fun test(value: String): String? {
        val result = RegexPatterns.emailPattern.matcher(value).matches()
        return if (!result) {
            null
        } else {
            value
        }
    }
}
