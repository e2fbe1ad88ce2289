/*
 * Serializable message payload; every field defaults to null, so JSON missing any key still
 * decodes.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class Message(
    val message: String? = null,
    val messageKey: String? = null,
    val invalidFields: Map<String, String>? = null,
    val wasInvited: Boolean? = null,
    val details: MessageDetails? = null,
)
