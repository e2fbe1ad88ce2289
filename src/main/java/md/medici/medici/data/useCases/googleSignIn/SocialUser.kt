package md.medici.medici.data.useCases.googleSignIn

import java.io.Serializable

/**
 * Google user object
 * @param token - google ID token
 * @param id - google user id
 * @param email - google user email
 * @param firstName - google user first name
 * @param lastName - google user last name
 */
data class SocialUser(
        val type: SocialMedia,
        val token: String,
        val id: String,
        val email: String?,
        val firstName: String?,
        val lastName: String?): Serializable
