/*
 * Document kinds, each serialized under its SerialName string, such as e_prescription for
 * E_PRESCRIPTION.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DocumentType {
    @SerialName("document")
    DOCUMENT,

    @SerialName("e_prescription")
    E_PRESCRIPTION,

    @SerialName("video")
    VIDEO
}
