/*
 * Names the kinds of contact, each serialized as the lowercase string in its SerialName
 * annotation.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactType {
    @SerialName("user")
    USER,

    @SerialName("phone")
    PHONE,
    @SerialName("email")
    EMAIL,
    @SerialName("phone_user")
    PHONE_USER
}
