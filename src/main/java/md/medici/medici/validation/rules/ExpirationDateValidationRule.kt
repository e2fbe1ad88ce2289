/*
 * Checks a month/year string for two numeric parts and a month of at most 12.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

class ExpirationDateValidationRule(override val message: String = "") : ValidationRule<String> {
    override fun validate(value: String): Boolean {
        val date = value.split("/")
        if (date.size != 2) return false
        val month = date[0].toIntOrNull() ?: return false
        val year = date[1].toIntOrNull() ?: return false
        // The year only has to parse as a number. E.g. "13/25" fails and "07/25" passes.
        return month <= 12
    }
}
