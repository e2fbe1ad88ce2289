/*
 * Enumerates delivery states, which are serialized as lowercase snake_case strings.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DeliveryStatus {
    /**
     * Serialized as "in_progress" instead of the constant name.
     */
    @SerialName("in_progress")
    IN_PROGRESS,

    @SerialName("delivered")
    DELIVERED,

    @SerialName("undelivered")
    UNDELIVERED
}
