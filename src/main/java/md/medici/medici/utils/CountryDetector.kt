/*
 * Picks the device's country by a vote among up to three two-letter sources: the first configured
 * locale, the SIM country and the network country. On CDMA phones the network country comes from a
 * system property instead. Each source that matches a known CountryCode adds one vote, the code
 * with the most votes wins, and US is returned when nothing matches. With byLocaleOnly set, the
 * vote is skipped and the locale's country goes straight through the countryCode extension.
 */
package md.medici.medici.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import java.util.Locale
import logging.core.Logger
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.utils.extensions.countryCode

object CountryDetector {
    /**
     * ## getDeviceCountryCode
     *
     * @param context: [Context]
     * @param byLocaleOnly: [Boolean] - if true, only the locale country code will be used
     *
     * @return [CountryCode] - the country code of the device
     */
    fun getDeviceCountryCode(
        context: Context,
        byLocaleOnly: Boolean
    ): CountryCode {

        // From API 24 the first entry of the locale list is used; older versions read the single
        // deprecated locale field.
        val deviceCodeByLocale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.resources.configuration.locales[0].country
            } else {
                // noinspection deprecation
                context.resources.configuration.locale.country
            }

        if (byLocaleOnly) {
            return deviceCodeByLocale.countryCode
        }

        // Holds votes per country; for example locale "de", SIM "de" and network "at" give DE=2
        // and AT=1, so DE is returned.
        val deviceCodes = HashMap<CountryCode, Int>()

        // A source that is not exactly two characters long is ignored rather than looked up.
        if (deviceCodeByLocale != null && deviceCodeByLocale.length == 2) {
            incrementCountryCode(deviceCodes, deviceCodeByLocale.lowercase(Locale.getDefault()))
        }

        // Without a telephony service, only the locale vote counts.
        val telephonyManager = context
            .getSystemService(
                Context.TELEPHONY_SERVICE
            ) as? TelephonyManager

        if (telephonyManager != null) {
            val simCountryIso = telephonyManager.simCountryIso
            if (simCountryIso != null && simCountryIso.length == 2) {
                incrementCountryCode(deviceCodes, simCountryIso.lowercase(Locale.getDefault()))
            }

            val networkCountryIso =
                if (telephonyManager.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    getCdmaCountryIso()
                } else {
                    telephonyManager.networkCountryIso
                }
            if (networkCountryIso != null && networkCountryIso.length == 2) {
                incrementCountryCode(deviceCodes, networkCountryIso.lowercase(Locale.getDefault()))
            }
        }

        // On a tie, maxByOrNull keeps the first maximum it meets, and HashMap iteration order is
        // unspecified, so which tied code wins is not fixed.
        val majestyDeviceCode = deviceCodes
            .maxByOrNull { it.value }
            ?.key

        return majestyDeviceCode
            ?: CountryCode.US
    }

    /**
     * Codes are compared exactly as given, and every caller here lowercases them first; a code
     * with no matching enum entry adds no vote.
     */
    private fun incrementCountryCode(map: MutableMap<CountryCode, Int>, code: String) {
        CountryCode
            .values()
            .find {
                it.code == code
            }
            ?.let {
                map[it] = (map[it] ?: 0) + 1
            }
    }

    @SuppressLint("PrivateApi")
    private fun getCdmaCountryIso(): String? =
        try {
            // Reflection reaches the hidden SystemProperties class; any failure there, a
            // non-numeric prefix or a non-string result lands in the catch and yields null.
            val systemProperties = Class.forName("android.os.SystemProperties")
            (systemProperties
                .getMethod("get", String::class.java)
                .invoke(systemProperties, "ro.cdma.home.operator.numeric")
                    as String)
                .let { operator ->
                    val systemProperty =
                        if (operator.length <= 2) null
                        else operator.substring(0, 3).toInt()
                    // Only the first three digits of the operator number are matched; an operator
                    // of two characters or fewer gives null without logging, while an unmatched
                    // prefix is logged.
                    when (systemProperty) {
                        // These results are uppercase; the caller lowercases them before the
                        // lookup.
                        312, 310, 316, 311 -> "US" // United States
                        330 -> "PR" // Puerto Rico
                        283 -> "AM" // Armenia
                        460 -> "CN" // China
                        455 -> "MO" // Macau, China
                        414 -> "MM" // Myanmar (Burma)
                        619 -> "SL" // Sierra Leone
                        450 -> "KR" // South Korea
                        634 -> "SD" // Sudan
                        434 -> "UZ" // Uzbekistan
                        232 -> "AT" // Austria
                        204 -> "NL" // Netherlands
                        262 -> "DE" // Germany
                        247 -> "LV" // Latvia
                        255 -> "UA" // Ukraine
                        null -> null
                        else -> null.also {
                            Logger.log("Unregistered operator: $operator")
                        }
                    }
                }
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
}
