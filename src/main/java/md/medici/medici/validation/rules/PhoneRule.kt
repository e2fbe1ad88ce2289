/*
 * Checks a phone number with the country's converter when a code is given, otherwise with
 * Android's generic phone pattern.
 */
package md.medici.medici.validation.rules

import android.util.Patterns

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.converters.PhoneConverter
import md.medici.medici.validation.ValidationRule

class PhoneRule(val countryCode: CountryCode? = null, override val message: String = ""): ValidationRule<String>{
    /**
     * With a country code, the number passes only if the converter returns non-null.
     */
    override fun validate(value: String): Boolean = countryCode?.let {
        PhoneConverter(it).convert(value) != null
    } ?: Patterns.PHONE.matcher(value).matches()


}
