package md.medici.medici.utils.converters

import android.telephony.PhoneNumberUtils
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.Converter

/**
 * Formats a phone number of [countryCode] in international form, for example "+1 202-555-0123".
 * Gives null when the text is not a valid number of that country (or a valid number with its own
 * "+" prefix).
 */
class PhoneConverter(private val countryCode: CountryCode) : Converter<String, String?> {

    override fun convert(value: String): String? {
        val e164 = PhoneNumberUtils.formatNumberToE164(value, countryCode.name) ?: return null
        return PhoneNumberUtils.formatNumber(e164, countryCode.name) ?: e164
    }
}
