/*
 * Wraps one required awayMessage string in a kotlinx.serialization class.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class AwayMessageRequest(
    val awayMessage: String
)
