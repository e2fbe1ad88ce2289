/*
 * Document states, serialized by their lowercase SerialName strings rather than their constant
 * names.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DocumentStatus {
    @SerialName("uploaded")
    UPLOADED,

    @SerialName("processing")
    PROCESSING,

    @SerialName("available")
    AVAILABLE
}
