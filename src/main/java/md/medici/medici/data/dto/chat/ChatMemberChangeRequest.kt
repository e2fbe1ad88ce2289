/*
 * Holds lists of member ids under the JSON keys "add" and "delete" for changing a chat's members;
 * both lists default to null.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMemberChangeRequest(
    @SerialName("add")
    val addMembers: List<String>? = null,
    @SerialName("delete")
    val deleteMembers: List<String>? = null,
) : java.io.Serializable
