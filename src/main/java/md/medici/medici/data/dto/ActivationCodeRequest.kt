/*
 * Serializable payload that carries a single activation code string.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivationCodeRequest(
    val code: String
)
