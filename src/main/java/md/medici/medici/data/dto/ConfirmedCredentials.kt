/*
 * Carries uid, username and passwordHash strings, serializable through both kotlinx.serialization
 * and java.io.Serializable.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmedCredentials(
    val uid: String,
    val username: String,
    val passwordHash: String
) : java.io.Serializable
