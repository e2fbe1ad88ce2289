/*
 * Token refresh request whose fields serialize under the snake_case keys refresh_token and
 * grant_type.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequest(
    @SerialName("refresh_token") val token: String,
    @SerialName("grant_type") val grantType: String
)
