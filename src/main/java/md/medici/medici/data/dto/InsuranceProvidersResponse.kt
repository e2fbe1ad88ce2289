/*
 * Wraps the provider list, which kotlinx.serialization reads from a field named plans.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InsuranceProvidersResponse(
    val plans: List<InsuranceProvider>,
)
