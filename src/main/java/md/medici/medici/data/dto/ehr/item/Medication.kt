/*
 * Serializable medication entry that exposes its optional note and dose as details.
 */
package md.medici.medici.data.dto.ehr.item

import com.medici.R
import md.medici.medici.utils.serializers.InstantSerializer

@kotlinx.serialization.Serializable
data class Medication(
    override val name: String,


    @kotlinx.serialization.Serializable(with = InstantSerializer::class)
    override val date: java.time.Instant,


    override val status: String,
    val note: String? = null,
    val dose: String? = null
) : HealthItem {
    /**
     * Keys are string resource ids; both entries stay in the map even when their values are null.
     */
    override val details: Map<Int, String?>
        get() = mapOf(R.string.note to note, R.string.dose to dose)
}
