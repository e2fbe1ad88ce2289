/*
 * A sealed wrapper lets callers read brand, last four digits and a masked number for either a card
 * or a bank account. Each property is computed by branching on the concrete subtype.
 */
package md.medici.medici.data.dto.payment

import com.medici.R
import com.stripe.android.model.CardBrand
import md.medici.medici.main.settings.payment.card.MaskedCardNumber.AmexMaskedCardNumber
import md.medici.medici.main.settings.payment.card.MaskedCardNumber.DinersMaskedCardNumber
import md.medici.medici.main.settings.payment.card.MaskedCardNumber.GenericMaskedCardNumber
import md.medici.medici.utils.Title

sealed class PaymentMethod {
    class Card(val card: CardInfo) : PaymentMethod()
    class BankAccount(val bankAccount: BankAccountInfo) : PaymentMethod()

    /**
     * A bank account with no bank name falls back to a localized string resource instead of plain
     * text.
     */
    val brand: Title
        get() = when (this) {
            is Card -> Title.PlainText(card.brand)
            is BankAccount -> bankAccount.bankName?.let(Title::PlainText)
                ?: Title.ResourceText(R.string.bank_account)
        }

    val last4: String?
        get() = when (this) {
            is Card -> card.last4
            is BankAccount -> bankAccount.last4
        }

    /**
     * Bank accounts always show two groups of four dots, then last4, or nothing after the dots
     * when last4 is null.
     */
    val maskedNumber: String?
        get() = when (this) {
            is Card -> when {
                // Brands are compared with Stripe display names, so only Diners Club and American
                // Express get their own masks, and any other brand uses the generic one.
                card.brand == CardBrand.DinersClub.displayName -> DinersMaskedCardNumber(card.last4)
                card.brand == CardBrand.AmericanExpress.displayName -> AmexMaskedCardNumber(card.last4)
                else -> GenericMaskedCardNumber(card.last4)
            }.getMaskedNumber()
            is BankAccount -> "\u25cf\u25cf\u25cf\u25cf \u25cf\u25cf\u25cf\u25cf ${bankAccount.last4.orEmpty()}"
        }
}
