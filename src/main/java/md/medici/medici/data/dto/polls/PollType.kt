/*
 * Serializable enum of poll types with custom wire names.
 */
package md.medici.medici.data.dto.polls

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PollType {
    /**
     * Serialized as practitioner_goals rather than the constant's name PR_GOALS.
     */
    @SerialName("practitioner_goals")
    PR_GOALS
}
