/*
 * Serializable holder of optional email, phone and registration id, each defaulting to null.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationValidationWrapper(
    val email: String? = null,
    val phone: String? = null,
    val registrationId: String? = null
)
