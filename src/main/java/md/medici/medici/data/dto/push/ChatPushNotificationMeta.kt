/*
 * Chat push-notification metadata, serializable by kotlinx and by Java, that picks out
 * call-related content types and derives call state from the connect and disconnect user lists.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.chat.ChatMessageContentType

@Serializable
data class ChatPushNotificationMeta(
    val userUid: String? = null,
    val type: ChatMessageContentType,
    val connect: List<String>? = null,
    val disconnect: List<String>? = null,
    val duration: Long? = null,
    val sessionId: String? = null,
    val startUserUid: String? = null
) : java.io.Serializable {

    /**
     * Users who connected and have not disconnected: connect [a,b,c] with disconnect [b] gives
     * [a,c], and a null connect gives an empty list.
     */
    val callParticipants: List<String>
        get() = connect?.minus(disconnect.orEmpty()).orEmpty()

    fun isCall(): Boolean {
        return type == ChatMessageContentType.OLD_CALL_STARTED ||
                type == ChatMessageContentType.CALL_STARTED ||
                type == ChatMessageContentType.OLD_CALL_ENDED ||
                type == ChatMessageContentType.CALL_ENDED ||
                type == ChatMessageContentType.CALL_ACCEPTED ||
                type == ChatMessageContentType.DISCONNECT
    }

    fun isMissedCall(): Boolean {
        if (type != ChatMessageContentType.DISCONNECT &&
            type != ChatMessageContentType.OLD_CALL_ENDED
        ) return false
        if (connect?.size != disconnect?.size) return false
        // A call counts as missed only when exactly one user connected and then disconnected, and
        // that user is the one who started the call.
        return disconnect?.size == 1 && disconnect[0] == startUserUid
    }
}
