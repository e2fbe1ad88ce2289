/*
 * Maps each CountryCode to country-specific values: dialing prefix, label, flag, currency, support
 * contact, address form, policy links and feature switches. It also parses a string into a
 * CountryCode. Most mappings send unlisted countries to the US branch through else. flagRes and
 * supportEmail list every value, so adding a country fails to compile until those are handled.
 */
package md.medici.medici.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.medici.R

import java.util.Locale

import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Currency
import md.medici.medici.main.address.manualAddress.AddressFieldsConfiguration
import md.medici.medici.main.address.manualAddress.CanadaAddressFieldsConfiguration
import md.medici.medici.main.address.manualAddress.DefaultAddressFieldsConfiguration
import md.medici.medici.main.helpAndSupport.privacy.HelpAndSupportConfiguration
import md.medici.medici.main.helpAndSupport.privacy.HipaaPolicyLinks
import md.medici.medici.main.helpAndSupport.privacy.PopiaPolicyLinks
import md.medici.medici.utils.isPractitionersFlavor
import md.medici.medici.utils.converters.PhoneConverter

/**
 * Only NA and ZA have their own prefix; every other code gets +1.
 */
val CountryCode.phoneCode: String
    get() = when (this) {
        CountryCode.NA -> "+264"
        CountryCode.ZA -> "+27"
        else -> "+1"
    }

val CountryCode.shortNameRes: Int
    get() = when (this) {
        CountryCode.NA -> R.string.country_na_short
        CountryCode.ZA -> R.string.country_sa_short
        else -> R.string.country_us_short
    }

val CountryCode.currency: Currency
    get() = when (this) {
        CountryCode.NA -> Currency.NAD
        CountryCode.ZA -> Currency.ZAR
        else -> Currency.USD
    }

/**
 * Numbers that already carry this country's prefix skip conversion. Otherwise PhoneConverter
 * rewrites them, for example a ZA number not starting with +27, and the input is kept if it
 * returns null. clearMobileNumber runs in both cases.
 */
fun CountryCode.formatPhone(phone: String): String {
    var updatedPhone = phone
    if (!updatedPhone.startsWith(phoneCode)) {
        val converter = PhoneConverter(this)
        updatedPhone = converter.convert(updatedPhone) ?: updatedPhone
    }
    return updatedPhone.clearMobileNumber()
}

fun CountryCode.getHelpAndSupportConfiguration(context: Context): HelpAndSupportConfiguration = when (this) {
    CountryCode.US -> HipaaPolicyLinks(context)
    else -> PopiaPolicyLinks(context)
}

val CountryCode.useDosespot: Boolean
    get() = this == CountryCode.US

val CountryCode.needStateDetection: Boolean
    get() = this == CountryCode.US

val CountryCode.stripeVisibility: Boolean
    get() = when (this) {
        CountryCode.US -> true
        else -> false
    }

val CountryCode.paymentsAvailable: Boolean
    get() = when (this) {
        CountryCode.NA -> false
        else -> true
    }

/**
 * True only in the practitioner flavor for US, because stripeVisibility is US-only.
 */
val CountryCode.needPaymentDetails: Boolean
    get() = isPractitionersFlavor() && stripeVisibility

/**
 * Only ZA gets the default layout; US and NA both get the Canada configuration.
 */
val CountryCode.addressConfiguration: AddressFieldsConfiguration
    get() = when (this) {
        CountryCode.ZA -> DefaultAddressFieldsConfiguration()
        else -> CanadaAddressFieldsConfiguration()
    }

val CountryCode.flagRes: Int
    get() = when (this) {
        CountryCode.US -> R.drawable.ic_flag_us
        CountryCode.NA -> R.drawable.ic_flag_na
        CountryCode.ZA -> R.drawable.ic_flag_sa
    }

val CountryCode.supportEmail: String
    get() = when (this) {
        CountryCode.US -> "support@clinic.example"
        CountryCode.NA, CountryCode.ZA -> "africasupport@clinic.example"
    }

val CountryCode.supportEmailIntent: Intent
    get() = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportEmail, null))


/**
 * Lowercases with the default locale before comparing against code; null input or no match gives
 * US.
 */
val String?.countryCode: CountryCode
    get() = this?.let {
        CountryCode.values().find { it.code == this.lowercase(Locale.getDefault()) }
    } ?: CountryCode.US
