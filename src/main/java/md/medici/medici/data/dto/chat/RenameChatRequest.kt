/*
 * Serializable request body carrying the new name string for a chat.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class RenameChatRequest(
    val name: String
)
