/*
 * Serializable body stating which kind of terms is being accepted.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AcceptTermsData(
    val type: AcceptTermsType
)
