/*
 * Holds one consultation note, with its uid and text content, usable by both kotlinx and Java
 * serialization.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConsultationNote(
    val uid: String,
    val content: String
): java.io.Serializable
