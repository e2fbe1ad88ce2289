package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

/**
 * Answer of login, token refresh and password change: the user's id and the chat token.
 */
@Serializable
data class LoginResponse(
    val uid: String,
    val token: String
)
