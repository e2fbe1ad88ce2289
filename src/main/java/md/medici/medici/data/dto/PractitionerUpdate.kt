/*
 * Holds a partial update of a practitioner's profile as a serializable object whose fields all
 * default to null.
 */
package md.medici.medici.data.dto

import java.time.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.payment.Price
import md.medici.medici.utils.serializers.LocalDateSerializer

/**
 * kotlinx.serialization leaves out properties still at their default unless the Json instance sets
 * encodeDefaults, so unset fields are not encoded; firstName and lastName use the keys firstname
 * and lastname, and birthdate is encoded through LocalDateSerializer.
 */
@Serializable
data class PractitionerUpdate(
    @SerialName("firstname") val firstName: String? = null,
    @SerialName("lastname") val lastName: String? = null,
    val biography: Biography? = null,
    val specialties: List<String>? = null,
    val email: String? = null,
    val phone: String? = null,
    val npiNumber: String? = null,
    val deaNumber: String? = null,
    @Serializable(with = LocalDateSerializer::class) val birthdate: LocalDate? = null,
    val location: Location? = null,
    val billingLocation: Location? = null,
    val pricingModel: Price? = null,
    val responseTime: ResponseTime? = null,
    val language: Language? = null,
    val autoTranslate: Boolean? = null,
    val ssnLast4: String? = null,
    val holdsEnabled: Boolean? = null,
    val noPaymentInfoAllowed: Boolean? = null
)
