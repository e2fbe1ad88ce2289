package md.medici.medici.data.dto.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A practitioner's subscription plan, read and written as the lowercase SerialName strings.
 */
@Serializable
enum class SubscriptionPlan {
    @SerialName("basic")
    BASIC,

    @SerialName("premium")
    PREMIUM,
}
