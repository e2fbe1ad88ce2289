/*
 * Two severity levels for universal notifications, each written and read as its lowercase serial
 * name.
 */
package md.medici.medici.data.dto.notification.universal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UniversalNotificationLevel {
    @SerialName("info")
    INFO,

    @SerialName("warning")
    WARNING,
}
