/*
 * Maps provider-type wire strings onto DOCTOR, VET or STAFF.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProviderType {
	/**
	 * Serialized data carries these SerialName strings, so renaming a constant leaves the wire
	 * format unchanged.
	 */
	@SerialName("human_doctor")
	DOCTOR,
	@SerialName("veterinarian")
	VET,
	@SerialName("office_staff")
	STAFF,
}
