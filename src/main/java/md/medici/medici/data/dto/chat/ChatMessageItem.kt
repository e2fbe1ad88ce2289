/*
 * Serializable message record that pairs a ChatMessageType with its ChatMessageContent and
 * optional metadata. The JSON keys dateTime, tmpMsgId and userUid map to renamed properties, and
 * any omitted optional field defaults to null.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.LenientInstantSerializer

@Serializable
data class ChatMessageItem(
    val type: ChatMessageType,
    @Serializable(with = LenientInstantSerializer::class)
    @SerialName("dateTime")
    val instant: Instant? = null,
    @SerialName("tmpMsgId")
    val temporaryMessageId: String? = null,
    val content: ChatMessageContent,
    @SerialName("userUid")
    val userId: String? = null,
    val msgId: String? = null,
    @Deprecated("Only used for prescription-status")
    val consultationId: String? = null
) : java.io.Serializable
