/*
 * Pairs a pet with a patient uid, supporting kotlinx and Java serialization.
 */
package md.medici.medici.data.dto.pet

import kotlinx.serialization.Serializable

@Serializable
data class PatientsPet(
    val pet: Pet,
    val patientUid: String
) : java.io.Serializable
