/*
 * Fails on empty input and on input made only of whitespace.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

class NotEmptyRule(override val message: String = "") : ValidationRule<String>{
    override fun validate(value: String): Boolean = !value.isBlank()
}
