/*
 * Holds an optional set of patient fields for kotlinx.serialization; each field is nullable and
 * defaults to null, so a caller fills in only the values it sets.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate
import md.medici.medici.utils.serializers.GenderSerializer
import md.medici.medici.utils.serializers.LocalDateSerializer

/**
 * The JSON keys are firstname, lastname and birthdate. The date and gender are converted by their
 * own serializers.
 */
@Serializable
data class PatientUpdate(
    @SerialName("firstname")
    val firstName: String? = null,
    @SerialName("lastname")
    val lastName: String? = null,
    @SerialName("birthdate")
    @Serializable(with = LocalDateSerializer::class)
    val birthday: LocalDate? = null,
    @Serializable(with = GenderSerializer::class)
    val gender: Gender? = null,
    val email: String? = null,
    val phone: String? = null,
    val location: Location? = null,
    val pharmacy: Pharmacy? = null,
    val language: Language? = null,
    val autoTranslate: Boolean? = null,
)
