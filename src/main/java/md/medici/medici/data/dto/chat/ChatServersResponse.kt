/*
 * Parses the "chatservers" list and builds a filtered copy with the given default server placed at
 * the end.
 */
package md.medici.medici.data.dto.chat

import android.webkit.URLUtil
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.utils.ServerUrlValidator

@Serializable
data class ChatServersResponse(
    @SerialName("chatservers")
    val servers: List<ChatServer>? = null
) {
    fun copyWithDefaultServerUrl(defaultServerUrl: String) : ChatServersResponse {
        // A null list counts as empty, and removing matches first keeps the default only once,
        // though it can still fail the URL checks.
        val validChatServers = (this.servers
            ?: emptyList())
            .filter { it.serverUrl != defaultServerUrl }
            .plus(ChatServer(defaultServerUrl))
            .filter { URLUtil.isValidUrl(it.serverUrl) }
            .filter { ServerUrlValidator.isTrustedUrl(it.serverUrl) }

        return this.copy(
            servers = validChatServers
        )
    }
}
