/*
 * Validates a phone string in one of two ways, chosen by whether countryCode was supplied; the
 * type is always PHONE.
 */
package md.medici.medici.validation2.rules

import android.util.Patterns

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.Title
import md.medici.medici.utils.converters.PhoneConverter
import md.medici.medici.validation2.ValidationRule
import md.medici.medici.validation2.ValidationType

class PhoneRule (
    val countryCode: CountryCode? = null,
    override val error: Title = Title.PlainText(""),
) : ValidationRule<String, String>() {

    override val type: ValidationType = ValidationType.PHONE

    override fun test(value: String): String? {
        // With a country code, the result of PhoneConverter's convert decides validity and becomes
        // the returned value.
        return if (countryCode != null) {
            PhoneConverter(countryCode).convert(value)
        } else {
            // Otherwise Android's Patterns.PHONE must match the whole string, and that string is
            // returned unchanged.
            if(!Patterns.PHONE.matcher(value).matches()) {
                null
            } else {
                value
            }
        }
    }
}
