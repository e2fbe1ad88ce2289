package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

/**
 * Body of the request that makes another participant the chat's admin.
 */
@Serializable
data class ChatAdminChangeRequest(
    val adminUid: String
)
