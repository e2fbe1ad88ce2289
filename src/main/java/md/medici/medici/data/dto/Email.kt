/*
 * Serializable wrapper holding a single email address as a string.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Email(
    val email: String
)
