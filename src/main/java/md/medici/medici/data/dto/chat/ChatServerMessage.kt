/*
 * Pairs a server address with message data, kotlinx- and Java-serializable.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
class ChatServerMessage(
    val server: String,
    val message: ChatWebSocketMessageData
) : java.io.Serializable {}
