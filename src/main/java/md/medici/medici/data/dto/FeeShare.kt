/*
 * A serializable split of a fee into two integer amounts, with an optional currency.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class FeeShare(
    val amountForMedici: Int,
    val amountForPr: Int,
    val currency: Currency? = null
)
