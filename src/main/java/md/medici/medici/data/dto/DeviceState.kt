/*
 * Device state with an optional push token that defaults to null when absent from decoded input.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeviceState(val pushToken: String? = null) : java.io.Serializable
