/*
 * Holds one chat server address, read from the "server" field.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatServer(
    @SerialName("server")
    val serverUrl: String
) {}
