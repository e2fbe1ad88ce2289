/*
 * Serializable price whose integer amount is counted in hundredths of the currency unit and shown
 * through the Int? money extensions.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.Currency

@Serializable
data class Price(
    val amount: Int? = null,
    val currency: Currency,
    val type: PriceType,
    val summary: String? = null
) : java.io.Serializable {
    /**
     * A null amount with a non-FREE type is not free.
     */
    val isFree: Boolean
        get() = type == PriceType.FREE || amount == 0

    val moneyString: String
        get() = amount.moneyString

    val moneyStringNoCents: String
        get() = amount.moneyStringNoCents
}
