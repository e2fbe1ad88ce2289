/*
 * Serializable invitation: required first and last name, with optional email and phone defaulting
 * to null.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.Serializable

@Serializable
class Invitation(
    val firstname: String,
    val lastname: String,
    val email: String? = null,
    val phone: String? = null,
)
