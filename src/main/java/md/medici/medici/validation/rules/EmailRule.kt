/*
 * Passes only when the entire string matches the shared emailPattern, because matches() rejects
 * partial matches.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule
import md.medici.medici.validation.patterns.RegexPatterns

class EmailRule(override val message: String = "") : ValidationRule<String> {
    override fun validate(value: String): Boolean =
            RegexPatterns.ContactValidationPatterns.emailPattern().matcher(value).matches()
}
