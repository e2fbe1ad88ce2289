/*
 * Pairs each card entry field with an icon, a title and an info text resource, with one fixed
 * triple each for number, expiry and CVV.
 */
package md.medici.medici.main.settings.payment.card

import com.medici.R

sealed class CardFieldInfo(val iconRes: Int, val titleRes: Int, val infoRes: Int) {
    class CardNumberFieldInfo :
        CardFieldInfo(R.drawable.card_number, R.string.credit_card_number, R.string.credit_card_number_info)

    class ExpirationFieldInfo :
        CardFieldInfo(R.drawable.card_expiration, R.string.expiration_date, R.string.expiration_date_info)

    class CvvFieldInfo :
        CardFieldInfo(R.drawable.card_cvv, R.string.cvv, R.string.cvv_info)
}
