/*
 * Serializable wrapper that holds the InsuranceCard items under the insuranceList key.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InsuranceCardsResponse(
    val insuranceList: List<InsuranceCard>
)
