/*
 * Serializable patient-upload response whose fields all default to null when absent.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class PatientUploadResponse(
    val ehr: EhrSystem? = null,
    val otherEhrName: String? = null,
    val status: PatientUploadStatus? = null,
    val patientsUploaded: Int? = null,
) {
    /**
     * A null status counts as not requested.
     */
    val requested: Boolean get() = status == PatientUploadStatus.PENDING || status == PatientUploadStatus.COMPLETED
}
