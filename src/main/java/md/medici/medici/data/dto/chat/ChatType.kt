/*
 * Three chat kinds, serialized by their lowercase SerialName strings instead of the constant
 * names.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatType {
    @SerialName("direct") DIRECT,
    @SerialName("collaboration") COLLABORATION,
    @SerialName("collegial") COLLEGIAL
}
