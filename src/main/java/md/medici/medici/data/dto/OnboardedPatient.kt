/*
 * Serializable patient record deriving a display name and picture URL from its fields.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.utils.Urls

@Serializable
data class OnboardedPatient(
    val uid: String,
    val firstName: String,
    val lastName: String,
    val photoVersion: Int? = null
) {
    val fullName: String get() = "$firstName $lastName"
    /**
     * A null photo version is passed as 0.
     */
    val pictureUrl: String get() = Urls.getPatientPictureUrl(uid, photoVersion ?: 0)
}
