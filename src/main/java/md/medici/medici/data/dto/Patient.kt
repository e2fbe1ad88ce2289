/*
 * Models a patient profile that is read from JSON, with renamed fields and custom serializers for
 * dates, instants and gender, and it can also be Java-serialized. Computed properties derive the
 * country, the payment state, the full name and the picture URL from the stored fields, and
 * hasEnoughCredits checks free credit against a price.
 */
package md.medici.medici.data.dto

import java.time.Instant
import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.utils.Urls
import md.medici.medici.utils.extensions.toIntOrZero
import md.medici.medici.utils.serializers.GenderSerializer
import md.medici.medici.utils.serializers.InstantSerializer
import md.medici.medici.utils.serializers.LocalDateSerializer
import java.util.Locale

@Serializable
data class Patient(
    val uid: String,
    val email: String? = null,
    @SerialName(value = "firstname") val firstName: String,
    @SerialName(value = "lastname") val lastName: String,
    val language: Language? = null,
    val autoTranslate: Boolean? = null,
    val country: String? = null,
    val phone: String? = null,
    val photoVersion: Int? = null,
    @SerialName(value = "birthdate")
    @Serializable(with = LocalDateSerializer::class) val birthday: LocalDate? = null,
    @Serializable(with = GenderSerializer::class) val gender: Gender? = null,
    val location: Location? = null,
    val invalidFields: Map<String, String>? = null,
    val freeCredits: Map<String, Credit>? = null,
    val paymentMethods: List<Payment>? = null,
    @Serializable(with = InstantSerializer::class) val creationDate: Instant? = null,
    val demo: Boolean? = null,
    val pharmacy: Pharmacy? = null,
) : java.io.Serializable {

    // Falls back to US when the country is missing or unknown
    val countryCode: CountryCode
        get() {
        // The stored country is lowercased with the default locale and compared with each enum
        // entry's code, so a null country matches no entry.
        val countryCodes = CountryCode.values()
        return countryCodes.firstOrNull { it.code == country?.lowercase(Locale.getDefault()) } ?: CountryCode.US
    }

    /**
     * This is the first method flagged favorite, or null when there is no list or no favorite.
     */
    val defaultPayment: Payment?
        get() = this.paymentMethods?.find { it.favorite }

    /**
     * Since declined is nullable, only an explicit true counts.
     */
    val hasDeclinedPayments: Boolean
        get() = paymentMethods?.any { it.declined == true } ?: false

    val hasPayments: Boolean
        get() = !paymentMethods.isNullOrEmpty()

    val fullName: String
        get() = "$firstName $lastName"

    /**
     * A missing photoVersion is passed as 0.
     */
    val pictureUrl: String
        get() = Urls.getPatientPictureUrl(uid, photoVersion ?: 0)

    fun hasEnoughCredits(price: Price): Boolean {
        // Credits are looked up by the currency's enum name.
        val credit: Credit? = freeCredits?.get(price.currency.name)
        val patientCredits: Int = credit?.amount ?: 0
        // For example, 5 credits against a price converting to 3 returns true, while a missing
        // entry counts as 0, so only a price converting to 0 or less passes.
        return patientCredits >= price.amount.toIntOrZero()
    }
}
