/*
 * Serializable push metadata describing a profile update, with both fields optional.
 */
package md.medici.medici.data.dto.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.Patient
import md.medici.medici.data.dto.profile.ProfileUpdateType

@Serializable
data class ProfilePushNotificationMeta(
    @SerialName("profileUpdateType")
    val type: ProfileUpdateType? = null,
    @SerialName("user")
    val profile: Patient? = null
) : PushNotificationMeta
