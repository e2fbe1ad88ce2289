/*
 * Serializable provider network tagged by type and area codes, holding separate member lists for
 * each member kind; only description may be absent.
 */
package md.medici.medici.data.dto.providerNetwork

import kotlinx.serialization.Serializable

@Serializable
data class ProviderNetwork(
    val typeCode: String,
    val areaCode: String,
    val title: String,
    val description: String? = null,
    val mediciMembers: List<ProviderNetworkMember>,
    val externalMembers: List<ProviderNetworkMember>
) {
    /**
     * Known typeCode values; typeCode stays a plain String, so other values still decode.
     */
    companion object {
        const val TYPE_SHP_DOCTORS = "shp_doctors"
        const val TYPE_SHP_DIRECTORS = "shp_directors"
        const val TYPE_TEXAS_MEDICAL = "texas_medical"
        const val TYPE_SHP = "shp"
        const val TYPE_RPN = "rpn"
    }
}
