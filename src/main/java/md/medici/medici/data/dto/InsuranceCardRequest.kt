/*
 * Serializable insurance card payload whose birthdate is encoded through LocalDateSerializer.
 */
package md.medici.medici.data.dto

import java.time.LocalDate

import kotlinx.serialization.Serializable

import md.medici.medici.utils.serializers.LocalDateSerializer

/**
 * Decoding requires birthdate, insurancePolicyId and insuranceVerifier; the other fields default
 * to null when absent.
 */
@Serializable
data class InsuranceCardRequest(
    val firstname: String? = null,
    val lastName: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    val birthdate: LocalDate,
    val insurancePlanId: String? = null,
    val insurancePolicyId: String,
    val insurancePlanName: String? = null,
    val insuranceVerifier: String
)
