/*
 * Lists the chat roles, each serialized by its lowercase name and paired with a display string.
 */
package md.medici.medici.data.dto.chat

import com.medici.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatRole {
    @SerialName("practitioner")
    PRACTITIONER {
        override val localized: Int = R.string.practitioner
    },

    @SerialName("patient")
    PATIENT {
        override val localized: Int = R.string.patient
    },

    @SerialName("system")
    SYSTEM {
        override val localized: Int = R.string.system
    };

    /**
     * Android string resource id, which a Context must resolve into localized text.
     */
    abstract val localized: Int
}
