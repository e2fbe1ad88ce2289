/*
 * Allergy entry implementing HealthItem, with its date serialized through InstantSerializer and
 * its extra fields exposed as a details map.
 */
package md.medici.medici.data.dto.ehr.item

import com.medici.R
import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

@Serializable
data class Allergy(
    override val name: String,
    @Serializable(with = InstantSerializer::class)
    override val date: Instant,
    override val status: String? = null,
    val reaction: String? = null,
    val severity: String? = null,
) : HealthItem {
    /**
     * Built anew on each access and keyed by string resource, with null values kept as entries
     * rather than dropped.
     */
    override val details: Map<Int, String?>
        get() = mapOf(
            R.string.reaction to reaction,
            R.string.severity to severity
        )
}
