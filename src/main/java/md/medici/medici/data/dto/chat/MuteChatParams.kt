/*
 * Serializable mute duration: a period count plus an optional time unit that defaults to null.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.MdTimeUnit

@Serializable
data class MuteChatParams(
    val period: Int,
    val unit: MdTimeUnit? = null
)
