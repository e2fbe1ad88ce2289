package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx and Java serialization; time is measured in unit.
 */
@Serializable
data class ResponseTime(
    val time: Int,
    val unit: MdTimeUnit
) : java.io.Serializable
