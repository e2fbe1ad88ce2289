/*
 * Accepts a string only when the shared NPI pattern matches it in full, and returns it unchanged;
 * otherwise it returns null. The type defaults to NPI, but callers may override it.
 */
package md.medici.medici.validation2.rules

import md.medici.medici.utils.Title
import md.medici.medici.validation.patterns.RegexPatterns
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class NpiNumberRule(
    override val type: ValidationType = ValidationType.NPI,
    override val error: Title = Title.PlainText("")
) : ValidationRule<String, String>() {
    override fun test(value: String): String? {
        val result = RegexPatterns.npiPattern.matcher(value).matches()
        return if (!result) {
            null
        } else {
            value
        }
    }
}
