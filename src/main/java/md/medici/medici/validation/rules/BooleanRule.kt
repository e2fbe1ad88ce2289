/*
 * Rule that passes only when the given Boolean is true.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

class BooleanRule(override val message: String = "") : ValidationRule<Boolean> {
    override fun validate(value: Boolean): Boolean = value
}
