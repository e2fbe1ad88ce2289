/*
 * Carries dashboard earning totals and consultation and activity counts as a plain serializable
 * value with no database mapping.
 */
package md.medici.medici.data.dto.dashboard

import kotlinx.serialization.Serializable

@Serializable
data class Statistics(
    val grossEarnings: Int,
    val platformFees: Int,
    val netEarnings: Int,
    val paidConsultations: Int,
    val freeConsultations: Int,
    val totalConsultations: Int,
    val calls: Int,
    val messages: Int,
    val ePrescriptions: Int,
    val eReferrals: Int
)
