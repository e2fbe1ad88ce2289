/*
 * Accepts 13 to 19 digits once spaces are removed.
 */
package md.medici.medici.validation.rules

import md.medici.medici.validation.ValidationRule

class CardNumberValidationRule(override val message: String = "")  : ValidationRule<String>{
    private val regexRule = RegexValidationRule("^\\d{13,19}$", message)

    override fun validate(value: String): Boolean {
        // E.g. "1234 5678 9012 3456" becomes 16 digits and passes.
        val v = value.replace(" ", "")
        return regexRule.validate(v)
    }
}
