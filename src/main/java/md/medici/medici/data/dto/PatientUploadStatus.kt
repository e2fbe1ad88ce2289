/*
 * Upload states, serialized as lowercase names through explicit SerialName annotations.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PatientUploadStatus {
    @SerialName("pending")
    PENDING,
    @SerialName("completed")
    COMPLETED,
}
