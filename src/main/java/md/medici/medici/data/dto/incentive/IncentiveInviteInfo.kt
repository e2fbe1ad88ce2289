/*
 * Serializable incentive invitation holding its type, a URL, an integer amount with its currency,
 * and a country.
 */
package md.medici.medici.data.dto.incentive

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.CountryCode
import md.medici.medici.data.dto.Currency

@Serializable
data class IncentiveInviteInfo(
    val type: IncentiveType,
    val url: String,
    val amount: Int,
    val currency: Currency,
    val country: CountryCode
)
