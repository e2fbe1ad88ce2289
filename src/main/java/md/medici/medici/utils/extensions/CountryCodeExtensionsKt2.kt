/*
 * Chooses country-specific string resources, legal agreements and feature switches from a
 * CountryCode. Most lookups single out ZA and share one fallback for every other code.
 * insuranceCardsTextRes instead singles out US, so for NA the plural uses the medical-aid wording
 * while the singular card texts use the insurance wording.
 */
package md.medici.medici.utils.extensions

import com.medici.R
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.registration.HipaaLegalLinks
import md.medici.medici.registration.LegalLinks
import md.medici.medici.registration.PatientLegalLinks

/**
 * NA has its own name, and any code other than ZA and NA falls through to the country_us name.
 */
fun CountryCode.nameRes(): Int = when (this) {
    CountryCode.ZA -> R.string.country_sa
    CountryCode.NA -> R.string.country_na
    else -> R.string.country_us
}

fun CountryCode.insuranceMemberIdHintTextRes(): Int = when (this) {
    CountryCode.ZA -> R.string.medical_aid_number
    else -> R.string.member_id
}

fun CountryCode.insuranceProviderHintTextRes(): Int = when (this) {
    CountryCode.ZA -> R.string.scheme
    else -> R.string.insurance_provider
}

fun CountryCode.insuranceCardTextRes(): Int = when (this) {
    CountryCode.ZA -> R.string.medical_aid_card
    else -> R.string.insurance_card
}

fun CountryCode.insuranceCardsTextRes(): Int = when (this) {
    CountryCode.US -> R.string.insurance_cards
    else -> R.string.medical_aid_cards
}

fun CountryCode.addInsuranceCardTextRes(): Int = when (this) {
    CountryCode.ZA -> R.string.add_medical_aid_card
    else -> R.string.add_insurance_card
}

/**
 * Featured doctors and SMS verification are switched on only for US.
 */
val CountryCode.hasFeaturedDoctors get() = this == CountryCode.US

/**
 * Takes a nullable code, so a null code counts as not US.
 */
fun isUs(code: CountryCode?): Boolean = code == CountryCode.US

val CountryCode.smsVerifiable get() = this == CountryCode.US

/**
 * US uses HipaaLegalLinks. Every other code uses PatientLegalLinks.
 */
fun CountryCode.registrationAgreements(): LegalLinks = when (this) {
    CountryCode.US -> HipaaLegalLinks()
    else -> PatientLegalLinks()
}
