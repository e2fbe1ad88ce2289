/*
 * Serializable response that holds a single required patientUid string.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SmsContactResponse(val patientUid: String)
