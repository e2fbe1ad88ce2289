/*
 * Holds one contact as it arrives over the wire and as it is stored in the Contacts table, with
 * converters for the time, enum and nested network fields. The name fields in the class body keep
 * their defaults until fixNames runs, so callers must call it after decoding or loading and before
 * reading them. pictureUrl builds a role-specific photo address from the user id and photo version
 * on each access.
 */
package md.medici.medici.data.dto.contacts

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import logging.core.Logger
import md.medici.medici.data.dto.Language
import md.medici.medici.data.dto.providerNetwork.SharedNetworks
import md.medici.medici.data.room.DataConverter
import md.medici.medici.data.room.DateConverter
import md.medici.medici.data.room.EnumsConverter
import md.medici.medici.utils.Urls
import md.medici.medici.utils.extensions.clearDoctorName
import md.medici.medici.utils.serializers.InstantSerializer

@Serializable
@Entity(tableName = "Contacts")
@TypeConverters(
    DateConverter::class,
    EnumsConverter::class,
    DataConverter::class
)
data class Contact(
    @PrimaryKey
    val id: String,
    val userUid: String? = null,
    @SerialName("nbUnreadMessages")
    val unreadMessages: Int = 0,
    val prettyName: String,
    val photoVersion: Int? = null,
    val role: ContactRole,
    val type: ContactType,
    val status: ContactStatus,
    val specialtyName: String? = null,
    @Serializable(with = InstantSerializer::class)
    val lastActivityDatetime: Instant? = null,
    val language: Language? = null,
    val available: Boolean? = null,
    val isSupport: Boolean = false,
    val invitePhone: String? = null,
    val inviteEmail: String? = null,
    val sharedNetworks: SharedNetworks? = null
) : java.io.Serializable {

    /**
     * Stays empty until fixNames runs; it is derived from prettyName and is not a constructor
     * argument.
     */
    var fullName: String = ""
    var firstName: String? = null
    var lastName: String? = null
    var isPhoneUser: Boolean = false

    // Splits the cleaned pretty name into full, first and last name parts.
    fun fixNames() {
        fullName = prettyName.clearDoctorName().trim()
        firstName = fullName.substringBefore(" ").trim()
        // With "Anna Maria Pop", firstName is "Anna" and lastName is "Pop"; a one-word name gives
        // that word as firstName and an empty lastName, since substringAfterLast falls back to "".
        lastName = fullName.substringAfterLast(" ", "").trim()
        isPhoneUser = type == ContactType.PHONE_USER
    }

    val pictureUrl: String
        get() {
        // With no user id there is no photo to address, so an empty string is returned.
        val userUid = userUid ?: return ""
        // A missing version is passed on as 0.
        val version = photoVersion ?: 0
        return when (role) {
            ContactRole.PRACTITIONER -> Urls.getPractitionerPictureUrl(userUid, version)
            ContactRole.PATIENT -> Urls.getPatientPictureUrl(userUid, version)
            else -> {
                // Roles other than practitioner and patient get no picture, so a warning is logged
                // and an empty string is returned.
                Logger.warn("role [$role] with userUid [$userUid] does not have profile image")
                ""
            }
        }
    }
}
