/*
 * Serializable result with a status, plus an optional temporary message id and inline chat
 * message.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.chat.ChatMessage

@Serializable
data class CheckPrescribabilityResponse(
    val checkStatus: PrescribabilityStatus,
    val tmpMsgId: String? = null,
    val inline: ChatMessage? = null
)
