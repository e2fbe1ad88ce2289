/*
 * Names each StoredParams flag; each SerialName encodes a key as the matching camelCase property
 * name.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StoredParamsKey {

    @SerialName("announcementTooltipShown")
    ANNOUNCEMENT_TOOLTIP_SHOWN,
    @SerialName("announcementInterstitialShown")
    ANNOUNCEMENT_INTERSTITIAL_SHOWN,
}
