/*
 * Builds a masked card number by appending the visible last digits to a brand-specific dot mask.
 * If there are no digits, only the mask is shown.
 */
package md.medici.medici.main.settings.payment.card

import com.stripe.android.model.CardBrand

sealed class MaskedCardNumber(brand: CardBrand?, protected val digits: String?, private val mask: String) {

    fun getMaskedNumber(): String = mask + getLastFour().orEmpty()

    open fun getLastFour(): String? = digits

    class GenericMaskedCardNumber(lastFour: String?) :
        MaskedCardNumber(null, lastFour, "●●●● ●●●● ●●●● ")

    class AmexMaskedCardNumber(lastFour: String?) :
        MaskedCardNumber(CardBrand.AmericanExpress, lastFour, "●●●● ●●●●●● ●")

    class DinersMaskedCardNumber(lastFour: String?) :
        MaskedCardNumber(CardBrand.DinersClub, lastFour, "●●●● ●●●● ●●") {
        // Four digits are shown as two pairs
        override fun getLastFour(): String? =
            digits?.run { if (length == 4) "${slice(0..1)} ${slice(2..3)}" else digits }
    }
}
