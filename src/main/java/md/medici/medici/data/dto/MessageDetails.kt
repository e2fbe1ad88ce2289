/*
 * Serializable holder of one optional retry flag, left null when JSON omits it.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageDetails(
    val canRetry: Boolean? = null,
)
