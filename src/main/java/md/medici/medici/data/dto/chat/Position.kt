/*
 * Serializable wrapper holding one integer read position for a chat.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class Position(
    val readPosition: Int
)
