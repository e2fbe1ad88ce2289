/*
 * Models one insurance card record that can be encoded with kotlinx.serialization and with Java
 * serialization.
 */
package md.medici.medici.data.dto

import java.time.LocalDate
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.LenientLocalDateSerializer

/**
 * Decoding requires only uid and insurancePolicyId; any other missing field becomes null, and
 * birthdate goes through LenientLocalDateSerializer.
 */
@Serializable
data class InsuranceCard(
    val uid: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val validated: Boolean? = null,
    val insurancePlanId: String? = null,
    val insurancePlanName: String? = null,
    val insurancePolicyId: String,
    @Serializable(with = LenientLocalDateSerializer::class)
    val birthdate: LocalDate? = null
) : java.io.Serializable
