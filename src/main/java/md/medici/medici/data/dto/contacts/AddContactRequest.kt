/*
 * Serializable request payload holding a single user id string.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.Serializable

@Serializable
data class AddContactRequest(
    val userId: String
)
