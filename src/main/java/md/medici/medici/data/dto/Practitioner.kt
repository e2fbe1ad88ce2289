/*
 * Holds a practitioner profile decoded with kotlinx.serialization and also usable as a
 * java.io.Serializable object. Most fields are nullable with defaults, so partial payloads decode.
 * The computed properties turn stored strings into enums with fixed fallbacks and build the
 * picture URL from uid and photoVersion.
 */
package md.medici.medici.data.dto

import java.time.Instant
import java.time.LocalDate
import java.util.Locale
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.data.dto.subscription.SubscriptionPlan
import md.medici.medici.utils.Urls
import md.medici.medici.utils.serializers.InstantSerializer
import md.medici.medici.utils.serializers.LocalDateSerializer

/**
 * The JSON keys "firstname", "lastname" and "currency" map to differently named properties. uid,
 * firstName, lastName, prettyName, title and specialties have no defaults, so a payload missing
 * any of them fails to decode. isTriage and mayBill default to false rather than null.
 */
@Serializable
data class Practitioner(
    val uid: String,
    val email: String? = null,
    @SerialName("firstname")
    val firstName: String,
    @SerialName("lastname")
    val lastName: String,
    val prettyName: String,
    val title: String,
    val language: Language? = null,
    val autoTranslate: Boolean? = null,
    val country: String? = null,
    val region: String? = null,
    val inviteCode: String? = null,
    val phone: String? = null,
    val demo: Boolean? = null,
    @SerialName("currency")
    val currencySymbol: String? = null,
    val biography: Biography? = null,
    val available: Boolean? = null,
    val canPrescribe: Boolean? = null,
    val verifiedPractitioner: Boolean? = null,
    val dosespotRegistered: Boolean? = null,
    val dosespotStatus: Int? = null,
    val dosespotError: String? = null,
    val pricingModel: Price? = null,
    val specialties: List<String>,
    val invalidFields: Map<String, String>? = null,
    val npiNumber: String? = null,
    val deaNumber: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    val birthdate: LocalDate? = null,
    @Serializable(with = InstantSerializer::class)
    val creationDate: Instant? = null,
    val location: Location? = null,
    val photoVersion: Int? = null,
    val idCardSubmitted: Boolean? = null,
    val responseTime: ResponseTime? = null,
    val isVeterinarian: Boolean? = null,
    val subscriptionPlan: SubscriptionPlan? = null,
    val isStripeUpdateRequired: Boolean? = null,
    val isTriage: Boolean? = false,
    val awayMessage: String? = null,
    val mayBill: Boolean? = false,
    val smsNumber: String? = null,
    val hasPractice: Boolean? = null,
    val meetingRoomUrl: String? = null,
    val meetingRoomConnectUrl: String? = null,
    val holdsEnabled: Boolean? = null,
    val noPaymentInfoAllowed: Boolean? = null
): java.io.Serializable {

    // Falls back to US when the country matches no known code
    val countryCode: CountryCode
        get() = CountryCode.values().firstOrNull { it.code == country?.lowercase(Locale.ENGLISH) }
            ?: CountryCode.US

    // Compares enum constant names to currencySymbol exactly, with no lowercasing, unlike
    // countryCode. A null or unmatched value yields USD.
    val currency: Currency
        get() = Currency.values().firstOrNull { it.name == currencySymbol } ?: Currency.USD

    // Joins the names with one space, so "Ana" and "Pop" give "Ana Pop".
    val fullName: String
        get() = "$firstName $lastName"

    // A null photoVersion is passed as 0.
    val pictureUrl: String
        get() = Urls.getPractitionerPictureUrl(uid, photoVersion ?: 0)
}
