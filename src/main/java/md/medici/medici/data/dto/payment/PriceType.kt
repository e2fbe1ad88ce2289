/*
 * Pricing kinds, read from and written as the strings "free" and "ppa".
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PriceType {
    @SerialName("free")
    FREE,

    @SerialName("ppa")
    PPA,
}
