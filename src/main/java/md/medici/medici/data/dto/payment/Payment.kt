/*
 * Serializable payment entry that also implements Java Serializable. The nullable card and
 * bankAccount fields are merged into one PaymentMethod view.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val uid: String,
    val token: String? = null,
    val provider: String,
    val favorite: Boolean,
    val card: CardInfo? = null,
    val bankAccount: BankAccountInfo? = null,
    val declined: Boolean? = null
) : java.io.Serializable {
    /**
     * A card wins when both are set; null when neither is present.
     */
    val paymentMethod: PaymentMethod?
        get() =
        if (card != null) PaymentMethod.Card(
            card = card
        ) else bankAccount?.let {
            PaymentMethod.BankAccount(
                bankAccount = it
            )
        }
}
