/*
 * Maps the wire strings for a patient's e-prescribing readiness onto two constants.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PrescribabilityStatus {
	/**
	 * The constant names differ from their wire strings; serialized data uses only the SerialName
	 * values.
	 */
	@SerialName("patient_info_missing")
	MISSING_INFO,
	@SerialName("ready_for_eprescribe")
	INFO_PROVIDED,
}
