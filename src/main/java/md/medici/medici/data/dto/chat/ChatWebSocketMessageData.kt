/*
 * Holds one chat websocket message decoded from JSON keys uid, type, date, status and meta, with
 * the date parsed by InstantSerializer; type and status fall back to null when the keys are
 * missing.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

@Serializable
data class ChatWebSocketMessageData(
    @SerialName("uid") val messageUid: String,
    @SerialName("type") val messageType: ChatWebSocketMessageDataType? = null,
    @Serializable(with = InstantSerializer::class)
    @SerialName("date") val dateTime: Instant,
    @SerialName("status") val status: ChatWebSocketMessageStatusType? = null,
    @SerialName("meta") val data: ChatWebSocketMessageMetaData,
) : java.io.Serializable {

    /**
     * Follows the nested meta message chain with safe calls, so any missing level yields null.
     */
    fun getContentType(): ChatMessageContentType? {
        return data.message?.message?.content?.type
    }
}
