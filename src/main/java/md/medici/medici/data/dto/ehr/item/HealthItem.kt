/*
 * Shared shape for record entries; details maps integer keys to optional text.
 */
package md.medici.medici.data.dto.ehr.item

import java.time.Instant

interface HealthItem {
    val name: String
    val date: Instant
    val details: Map<Int, String?>
    val status: String?
}
