/*
 * Maps each contact role to its serialized name, a separate raw string, and string resource ids
 * for a label and an empty-list message. Each constant supplies the three abstract values declared
 * below.
 */
package md.medici.medici.data.dto.contacts

import com.medici.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContactRole {
    /**
     * For this role the serialized name is singular while rawString is plural, so the two strings
     * are not interchangeable.
     */
    @SerialName("practitioner")
    PRACTITIONER {
        override val rawString = "practitioners"
        override val localizedKey = R.string.colleagues
        override val notFoundLocalizedKey = R.string.no_colleagues_found

    },

    @SerialName("patient")
    PATIENT {
        override val rawString = "patients"
        override val localizedKey = R.string.patients
        override val notFoundLocalizedKey = R.string.no_patients_found


    },

    /**
     * ADMIN and SYSTEM both reuse the generic no-chats resource as their not-found message.
     */
    @SerialName("admin")
    ADMIN {
        override val rawString = "admin"
        override val localizedKey = R.string.admin
        override val notFoundLocalizedKey = R.string.no_chats_found

    },

    @SerialName("system")
    SYSTEM {
        override val rawString = "system"
        override val localizedKey = R.string.system
        override val notFoundLocalizedKey = R.string.no_chats_found

    };

    abstract val rawString: String
    abstract val localizedKey: Int
    abstract val notFoundLocalizedKey: Int
}
