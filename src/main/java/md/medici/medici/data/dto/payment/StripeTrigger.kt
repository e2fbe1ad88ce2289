/*
 * Carries an optional SSN, read and written under the JSON key id_number and null when omitted.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StripeTrigger(
    @SerialName("id_number") val ssn: String? = null
)
