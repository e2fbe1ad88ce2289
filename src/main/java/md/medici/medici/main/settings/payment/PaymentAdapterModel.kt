/*
 * Builds the ordered row list for the payment settings screen from payment methods, credits and
 * currency. items joins two sequences: card-backed payment rows, optionally preceded by a declined
 * banner, then a fixed block of separators, the add-card button, the credits row and optional
 * footers. Nulls are dropped and the result becomes an array. Everything is computed once in the
 * constructor, so changed inputs need a new instance.
 */
package md.medici.medici.main.settings.payment

import android.content.Context
import android.view.View
import com.medici.R
import md.medici.medici.data.dto.Credit
import md.medici.medici.data.dto.Currency
import md.medici.medici.data.dto.payment.Payment
import md.medici.medici.main.settings.payment.PaymentItemLayout.CreditsLayout
import md.medici.medici.main.settings.payment.PaymentItemLayout.DeclinedBannerLayout
import md.medici.medici.main.settings.payment.PaymentItemLayout.ImageFooterLayout
import md.medici.medici.main.settings.payment.PaymentItemLayout.PaymentLayout
import md.medici.medici.main.settings.payment.PaymentItemLayout.SeparatorLayout
import md.medici.medici.main.settings.payment.PaymentItemLayout.TextButtonLayout
import md.medici.medici.utils.ButtonLoadingIndicator
import md.medici.medici.utils.recyclerView.AdapterModel
import md.medici.medici.utils.recyclerView.models.CreditsItemViewModel
import md.medici.medici.utils.recyclerView.models.ImageItemViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

class PaymentAdapterModel(
        context: Context,
        paymentMethods: List<Payment>,
        credits: List<Credit>,
        currency: Currency,
        stripeVisibility: Boolean,
        buttonLoadingIndicator: ButtonLoadingIndicator,
        onAddClick: () -> Unit,
        onRetryClick: () -> Unit,
        onPaymentClick: (Payment) -> Unit
) : AdapterModel<PaymentItemLayout> {
    /**
     * Only the first favorite is checked; with no favorite, or a favorite that is not declined, no
     * banner is shown.
     */
    private val hasDeclinedMethod = paymentMethods.firstOrNull { it.favorite }?.declined ?: false

    override val items = sequenceOf(
            paymentMethods.asSequence()
                    .filter { it.card != null }
                    .map { payment ->
                        val onClick: (View) -> Unit = { onPaymentClick(payment) }
                        // Methods without a card get no row yet still count in
                        // paymentMethods.size, so one card plus one card-less method still makes
                        // the card row clickable.
                        PaymentLayout(PaymentItemViewModel(
                                payment,
                                buttonLoadingIndicator,
                                onRetryClick,
                                // Clicks are only handled when there is more than one payment method
                                if (paymentMethods.size > 1) onClick else null
                        ))
                    }
                    .let {
                        when {
                            // The banner sits above the first payment row; e.g. a declined
                            // favorite card and another card give banner, row, row.
                            hasDeclinedMethod -> sequenceOf<PaymentItemLayout>(DeclinedBannerLayout()) + it
                            else -> it
                        }
                    },
            sequenceOf(
                    SeparatorLayout(),
                    TextButtonLayout(TextButtonViewModel(
                            id = R.id.add_new_card_button,
                            textResource = R.string.add_new_card,
                            onClick = onAddClick
                    )),
                    SeparatorLayout(),
                    CreditsLayout(CreditsItemViewModel(context, credits, currency)),
                    SeparatorLayout(),
                    if (stripeVisibility) {
                        // Both footers follow the same flag; when it is false they become null and
                        // filterNotNull removes them.
                        ImageFooterLayout(ImageItemViewModel(id = R.id.stripe_footer, drawable = R.drawable.ic_powered_by_stripe))
                    } else {
                        null
                    },
                    if (stripeVisibility) {
                        ImageFooterLayout(ImageItemViewModel(drawable = R.drawable.ic_bbb_accredited))
                    } else {
                        null
                    },
                    SeparatorLayout()
            )
    )
            .flatten()
            .filterNotNull()
            .toList()
            .toTypedArray()
}
