/*
 * Lists the two consultation export kinds, which are serialized as lowercase strings.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConsultationExportType {
    @SerialName("summary")
    SUMMARY,

    @SerialName("invoice")
    INVOICE;

    /**
     * Matches the SerialName values, so INVOICE prints as invoice.
     */
    override fun toString(): String = name.lowercase()
}
