/*
 * Needs at least two characters after trimming, so " a " fails.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

class PersonNameRule(override val message: String = "") : ValidationRule<String> {
    override fun validate(value: String): Boolean = value.trim().length > 1
}
