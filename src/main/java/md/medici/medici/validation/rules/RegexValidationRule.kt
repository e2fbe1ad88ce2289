/*
 * Open base rule that passes only when the whole string matches the regex compiled once at
 * construction.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

open class RegexValidationRule(pattern: String, override val message: String = "") : ValidationRule<String>{
    val regex = Regex(pattern)
    override fun validate(value: String): Boolean = regex.matches(value)
}
