/*
 * Holds an activation code and its optional terms in a data class that kotlinx.serialization can
 * encode, which also implements java.io.Serializable.
 */
package md.medici.medici.data.dto

import java.time.Instant

import kotlinx.serialization.Serializable

import md.medici.medici.utils.serializers.InstantSerializer

/**
 * Every field but code defaults to null, so a payload carrying only code still decodes.
 */
@Serializable
data class ActivationCode(
    val code: String,
    val description: String? = null,
    @Serializable(with = InstantSerializer::class)
    val dateStart: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val dateEnd: Instant? = null,
    val maxQuantity: Int? = null,
    val quantityUsed: Int? = null,
    val creditAmount: Int? = null,
    val creditCurrency: Currency? = null,
    val userSpecific: Boolean? = null,
    val preloadedPracticeIds: List<String>? = null,
    val preloadedPractitionerIds: List<String>? = null,
    val companyGroupId: String? = null,
    val brokerGroupId: String? = null,
    val benefitPackageName: String? = null,
    val benefitAdminContact: String? = null,
    val eventCode: String? = null,
    val totalOfPractitioners: Int? = null,
    val companyGroupName: String? = null
) : java.io.Serializable
