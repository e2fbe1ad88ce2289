/*
 * Records where an address came from, serialized as lowercase "manual" or "google".
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AddressSource {
    @SerialName("manual")
    MANUAL,

    @SerialName("google")
    GOOGLE,
}
