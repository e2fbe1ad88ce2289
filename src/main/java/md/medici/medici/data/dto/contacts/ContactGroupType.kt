/*
 * Group kind whose serialized forms are the lowercase names given below.
 */
package md.medici.medici.data.dto.contacts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactGroupType {
    @SerialName("predefined")
    PREDEFINED,

    @SerialName("user")
    USER
}
