/*
 * Holds a user's sign-up data as a kotlinx.serialization payload, renaming some keys and using
 * custom serializers for gender and birth date. Social login data comes in through a transient
 * field that is never serialized itself; the init block copies its id and token into the provider
 * properties, which are serialized.
 */
package md.medici.medici.data.dto

import java.time.LocalDate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import md.medici.medici.data.useCases.googleSignIn.SocialMedia
import md.medici.medici.data.useCases.googleSignIn.SocialUser
import md.medici.medici.utils.serializers.GenderSerializer
import md.medici.medici.utils.serializers.LocalDateSerializer

@Serializable
data class RegistrationWrapper(
    val registrationUid: String,
    @SerialName("firstname")
    val firstName: String? = null,
    @SerialName("lastname")
    val lastName: String? = null,
    val activationCode: String? = null,
    val phone: String? = null,
    val country: CountryCode,
    val password: String? = null,
    val email: String? = null,
    val optout: Boolean? = null,
    @Serializable(with = GenderSerializer::class)
    val gender: Gender? = null,
    val location: Location? = null,
    val npiNumber: String? = null,
    val srcId: String? = null,
    val specialties: List<String>? = null,
    @Transient
    val socialUser: SocialUser? = null,
    var facebookId: String? = null,
    var facebookToken: String? = null,
    var googleId: String? = null,
    var googleIdToken: String? = null,
    @Serializable(with = LocalDateSerializer::class)
    @SerialName("birthdate")
    val birthday: LocalDate? = null,
    val language: Language,
    val adjustTrackerCode: String? = null,
    val adjustTrackerName: String? = null
) {
    /**
     * Runs after the constructor parameters are assigned, so copied values overwrite any
     * facebookId or googleId passed in directly. A null socialUser, as on deserialization, leaves
     * them unchanged.
     */
    init {
        // Copy the social login credentials into the fields of the matching provider
        socialUser?.let {
            // Only Facebook and Google map to properties; any other type changes none of the four
            // fields.
            when (it.type) {
                SocialMedia.Facebook -> {
                    facebookId = it.id
                    facebookToken = it.token
                }
                SocialMedia.Google -> {
                    googleId = it.id
                    googleIdToken = it.token
                }
                else -> {}
            }
        }
    }
}
