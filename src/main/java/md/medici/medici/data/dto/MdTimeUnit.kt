package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Time unit of response times, hold durations and mute periods, read and written as the lowercase
 * SerialName strings.
 */
@Serializable
enum class MdTimeUnit {
    @SerialName("minute")
    MINUTE,

    @SerialName("hour")
    HOUR,

    @SerialName("day")
    DAY,

    @SerialName("week")
    WEEK,

    @SerialName("month")
    MONTH,
}
