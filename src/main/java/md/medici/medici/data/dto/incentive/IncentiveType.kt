/*
 * Incentive types, each read and written as the hyphenated lowercase code in its SerialName
 * instead of its constant name.
 */
package md.medici.medici.data.dto.incentive

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class IncentiveType {
    @SerialName(value = "pr-pr")
    PR_PR,

    @SerialName(value = "pr-pa")
    PR_PA,

    @SerialName(value = "pa-pa")
    PA_PA,

    @SerialName(value = "pa-pr")
    PA_PR
}
