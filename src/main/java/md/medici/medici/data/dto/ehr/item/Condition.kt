/*
 * Serializable record entry whose date is converted through InstantSerializer.
 */
package md.medici.medici.data.dto.ehr.item

import md.medici.medici.utils.serializers.InstantSerializer

@kotlinx.serialization.Serializable
data class Condition(
    override val name: String,


    @kotlinx.serialization.Serializable(with = InstantSerializer::class)
    override val date: java.time.Instant,


    override val status: String
) : HealthItem {
    /**
     * Always empty: a condition has no detail rows beyond name, date and status.
     */
    override val details: Map<Int, String?>
        get() = emptyMap()
}
