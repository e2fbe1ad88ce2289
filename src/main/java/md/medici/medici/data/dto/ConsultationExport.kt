/*
 * Pairs an export URL with its consultation UID and export type.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ConsultationExport(
    val url: String,
    val consultationUid: String,
    val type: ConsultationExportType
) : java.io.Serializable
