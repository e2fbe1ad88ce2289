/*
 * Both flags default to null, so JSON missing either field still decodes.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class StoredParams(
    val announcementTooltipShown: Boolean? = null,
    val announcementInterstitialShown: Boolean? = null,
)
